package unnamed;

/**
 * Told by ApkDownloadThread, on the download thread, whether the APK was saved.
 */
interface DownloadCallback
{
    void onSuccess();

    void onFailure();
}
