/*
 * Holds the state shared by the update flow: the Context, the Handler that receives download
 * outcomes, and the apkName set by StartDownloadListener. Downloads are saved to the path from
 * getApkSavePath, and installApk later opens that same path in the package installer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.baidu.wallpaperex.R;

import java.io.File;

public final class AppUpdater
{
    private final String tag = "Update";

    String apkName = null;

    private final String apkFileName = "SampleWallpaperActivity.apk";

    /**
     * Built together with AppUpdater, so it binds to the constructing thread's Looper, and that
     * thread must have one.
     */
    public Handler handler = new UpdateHandler(this);
   
    public Context context = null;

    public boolean showUpdatePrompt = true;

    private final String currentVersion = "1.00";

    private final String minVersion = "1.0";

    private final int msgDownloadSuccess = 0;

    private final int msgDownloadFailed = 1;


    public AppUpdater(Context context)
    {
        this.context = context;
    }

    final boolean installApk()
    {
        boolean result = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because starting an activity from a Context that is not an Activity requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = WallpaperFiles.getStorageFile(context, getApkSavePath());
        Uri uri = null;
        try
        {
            uri = Uri.fromFile(apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
        catch (NullPointerException e)
        {
            // Only a NullPointerException becomes false, and UpdateHandler then shows the failure
            // dialog.
            DebugLog.error(tag, e.toString());
            result = false;
        }
        return result;
    }


    final String getApkSavePath()
    {
        String savePath = context.getResources().getString(
                R.string.app_update_savePath);
        savePath += apkFileName;
        return savePath;
    }
}
