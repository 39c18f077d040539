/*
 * Static helpers for the system wallpaper and the wallpaper service. setWallpaperFromFile records
 * the file path as the current wallpaper sign, streams the file into WallpaperManager and returns
 * false on an IOException. The three service methods test whether the service is running by
 * scanning ActivityManager's running services for its class name. startWallpaperService restarts a
 * running service and starts a stopped one, stopWallpaperService only stops a running one, and
 * ensureWallpaperService only starts a missing one.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.service.BaiduWallpaperService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class WallpaperServiceHelper {

    private static String tag = "BaiduWallpaperManager";

    public static boolean setWallpaperFromFile(Context context, String filename) {
        File file = new File(filename);

        FileInputStream fileIS = null;

        PreferenceStore prefStore = PreferenceStore.getInstance(context);
        // The path is stored before the file is read, so it is recorded even when opening or
        // setting the file fails.
        if (filename != null) {
            prefStore.setCurrentWallpaperSign(filename);
        }

        try {
            fileIS = new FileInputStream(file);

            try {
                // setStream reads the stream and replaces the system wallpaper; the app needs the
                // SET_WALLPAPER permission.
                WallpaperManager.getInstance(context).setStream(fileIS);
            } catch (IOException e) {
                DebugLog.error(tag, e.toString());
                // Closed here before returning false; an IOException from this close falls through
                // to the outer catch, which also returns false.
                fileIS.close();
                return false;
            }
            fileIS.close();
        } catch (IOException e) {
            DebugLog.error(tag, e.toString());
            return false;
        }

        return true;
    }

    public static void startWallpaperService(Context context) {
        Intent intent = new Intent(context, BaiduWallpaperService.class);

        if (!isServiceRunning(context, BaiduWallpaperService.class.getName())) {
            DebugLog.verbose(tag, "startService");
            context.startService(intent);
        } else {
            DebugLog.verbose(tag, "service already start");

            DebugLog.verbose(tag, "resatrt service");
            // Stopping and then starting makes a running service start over instead of being left
            // as it is.
            context.stopService(intent);
            context.startService(intent);
        }
    }

    public static void stopWallpaperService(Context context) {
        Intent intent = new Intent(context, BaiduWallpaperService.class);

        if (isServiceRunning(context, BaiduWallpaperService.class.getName())) {
            DebugLog.verbose(tag, "service already start");

            DebugLog.verbose(tag, "stop service");
            context.stopService(intent);
        }
    }

    public static void ensureWallpaperService(Context context) {
        Intent intent = new Intent(context, BaiduWallpaperService.class);

        if (!isServiceRunning(context, BaiduWallpaperService.class.getName())) {
            DebugLog.verbose(tag, "startService");
            context.startService(intent);
        }
    }

    private static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; on newer Android versions the list
        // holds only the caller's own services.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() >= 0)) {
            return isRunning;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            // Compares full class names, and the first match ends the scan.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
