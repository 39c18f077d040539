package unnamed;

/**
 * Texts and resource ids for the update check, its dialogs and the download notification.
 * UpdateConfig2 copies the ones a download needs once, at construction.
 */
public interface DownloadSource {
    String getDialogTitle();

    String getLeftButtonText();

    String getRightButtonText();

    String getNetworkErrorText();

    String getIoErrorText();

    String getLoadingMessage();

    String getNewestVersionText();

    String getLoadingErrorText();

    String getLineFeed();

    String getApkWelcome();

    String getApkVersion();

    String getApkSizeDefault();

    String getApkSize();

    String getNotificationStart();

    int getNotificationLayoutId();

    int getImageViewId();

    int getFileNameId();

    int getProgressId();

    int getRateId();

    int getDownloadLayoutId();

    int getProgressViewId();

    int getPercentId();

    int getNumberId();

    int getHideButtonId();

    int getCancelButtonId();

    int getRenameDialogStyle();

    int getDialogLayoutId();

    int getPositiveButtonId();

    int getNegativeButtonId();

    int getContentId();

    int getTitleId();

    int getMessageId();
}
