/*
 * Builds cache file paths, on external storage when it is mounted and otherwise under the app's
 * data directory, and checks for free space. getCacheFile creates the parent directories of the
 * path before returning the File.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.regex.Pattern;

public final class StorageUtil
{
    private static final Pattern pattern = Pattern.compile("[\\w%+,./=_-]+");

    public static File getCacheFile(Context context, String name)
    {
        String path = "";
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals("mounted")) {
                path = StoragePaths.cacheDir + name;
            } else {
                // E.g. data dir /data/x and name img/a.png give /data/x/Cache/img/a.png, and
                // /data/x/Cache/img is created below.
                path = getDataDirPath(context) + "Cache/"+name ;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The parent directory is everything before the last slash; mkdirs creates any missing
        // levels, while the file itself is not created.
        String pathDir = path.substring(0, path.lastIndexOf("/"));
        File dir = new File(pathDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(path);
    }

    private static String getDataDirPath(Context context) {
        // When the package lookup fails, "/" is returned, so the path starts at the root
        // directory.
        String path = "/";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            path = info.dataDir + "/";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * True when at least 1 KB is free: on external storage when mounted, otherwise on the data
     * partition.
     */
    public static boolean hasFreeSpace()
    {
        StatFs sf = null;
        if (Environment.getExternalStorageState().equals("mounted")) {
            File file = Environment.getExternalStorageDirectory();
            sf = new StatFs(file.getPath());
        } else {
            File root = Environment.getDataDirectory();
            sf = new StatFs(root.getPath());
        }
        long blockSize = sf.getBlockSize();
        long avaBlockCount = sf.getAvailableBlocks();

        // Free kilobytes = available blocks × block size / 1024, truncated; e.g. 3 blocks of 4096
        // bytes give 12, while 1000 free bytes give 0 and so false.
        int freeSpace = (int) (avaBlockCount*blockSize/1024);
        return freeSpace != 0;
    }


}
