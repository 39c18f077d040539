/*
 * Worker thread that fetches an APK from a URL into a given file and reports success or failure to
 * an optional DownloadCallback. The callback runs on this worker thread, so a receiver that
 * touches the UI must pass the result on, as HandlerDownloadCallback does through a Handler.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class ApkDownloadThread extends Thread
{
    private final String apkUrl;

    private final File saveFile;

    private final DownloadCallback callback;
    
    final AppUpdater updater;

    ApkDownloadThread(AppUpdater updater, String apkUrl, File saveFile,
            DownloadCallback callback)
    {
        this.updater=updater;
        this.apkUrl = apkUrl;
        this.saveFile = saveFile;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        DebugLog.logInfo("Update", "apkUrl: " + apkUrl);
        DebugLog.logInfo("Update", "saveFile: " + saveFile.getAbsolutePath());
        try
        {
            URL url = new URL(apkUrl);
            HttpClient client = new HttpClient();
            // Only a 0 result from connect leads to copying; any other value reports failure
            // without reading.
            if (client.connect(url) == 0)
            {
                InputStream in = client.getInputStream();
                if (WallpaperFiles.copyStream(in, saveFile))
                {
                    if (callback != null)
                        callback.onSuccess();
                }
                else
                {
                    if (callback != null)
                        callback.onFailure();
                }
                // The stream is closed after the callback has already been told the outcome.
                in.close();
            }
            else
            {
                if (callback != null)
                    callback.onFailure();
            }
        }
        catch (IOException e)
        {
            // A malformed URL also lands here, since MalformedURLException is an IOException.
            DebugLog.logInfo("Update", e.toString());
            if (callback != null)
                callback.onFailure();
        }
    }
}
