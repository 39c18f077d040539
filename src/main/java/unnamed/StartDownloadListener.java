/*
 * Starts the APK download when its dialog button is clicked, on a new ApkDownloadThread that
 * reports back through HandlerDownloadCallback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

public final class StartDownloadListener implements DialogInterface.OnClickListener
{
    final AppUpdater updater;

    public StartDownloadListener(AppUpdater updater)
    {
        this.updater = updater;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        DebugLog.logInfo("Update", "downloadNewApk() in");
        String apkUrl = ImageDataManager.nextToken;
        // Text after the last slash becomes apkName, e.g. a/b/new.apk gives new.apk; with no slash
        // lastIndexOf is -1 and the whole string is kept.
        int index = apkUrl.lastIndexOf("/");
        updater.apkName = apkUrl.substring(index + 1);
        DebugLog.logInfo("Update", "mApkurl = " + apkUrl);
        DebugLog.logInfo("Update", "mApkName = " + updater.apkName);
        // The file is saved under getApkSavePath, not apkName, so installApk finds it at that same
        // path.
        String saveFilePath = updater.getApkSavePath();
        Context context = updater.context;
        DownloadCallback callback = new HandlerDownloadCallback(updater);
        File saveFile = WallpaperFiles.getStorageFile(context, saveFilePath);
        (new ApkDownloadThread(updater, apkUrl, saveFile, callback)).start();
    }
}
