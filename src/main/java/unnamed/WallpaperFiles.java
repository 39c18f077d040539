/*
 * Static helpers for the wallpaper app's file work: copying streams into files, writing and
 * reading text, choosing a storage root, turning URLs into cache file names, and saving bitmaps or
 * downloaded streams into cache directories. The storage root is a fixed folder on external
 * storage when it is mounted, and otherwise the app's private data directory. Write helpers
 * replace an existing target or create missing parent directories on demand. Most of them log or
 * print IO errors instead of throwing; readFile is the exception. The cache helpers build paths
 * from WallpaperUtils getters and the WallpaperApp instance's context, so that instance must exist
 * before they are called.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.baidu.wallpaper.WallpaperApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

public class WallpaperFiles {
    private static final Pattern safeCharsPattern = Pattern
            .compile("[\\w%+,./=_-]+");
    /**
     * Holds the copyStream result of the most recent copyFile call; it is shared by all callers
     * and keeps its old value when opening the source throws.
     */
    private static boolean copySucceeded;

    /**
     * The source stream is closed in finally even if copying fails, and a missing source is logged
     * rather than thrown.
     */
    public static void copyFile(File src, File dest) {
        try {
            final InputStream in = new FileInputStream(src);
            try {
                copySucceeded = copyStream(in, dest);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            DebugLog.error(WallpaperFiles.class.getSimpleName(), e.toString());
        }
    }

    /**
     * Replaces dest with everything read from input in 4096-byte chunks until end of stream; the
     * input is left open for the caller to close, and any IOException is logged and reported as
     * false.
     */
    public static boolean copyStream(final InputStream input, final File dest) {
        try {
            if (dest.exists()) {
                dest.delete();
            }
            OutputStream output = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[4096];
                int n = 0;
                // read returns -1 at end of stream, which ends the loop; each chunk is written
                // with its exact length, so a short final read writes only the bytes read.
                while ((n = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, n);
                }
            } finally {
                output.close();
            }
        } catch (IOException e) {
            DebugLog.error(WallpaperFiles.class.getSimpleName(), e.toString());
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null file or content or on an IOException; otherwise the file is
     * replaced with the content encoded in the platform default charset, so an empty string
     * produces an empty file.
     */
    public static boolean writeString(String content, File file) {
        try {
            if (file == null || content == null)
                return false;
            if (file.exists()) {
                file.delete();
            }
            final OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] data = content.getBytes();
                if (data.length >= 0) {
                    fileOutputStream.write(data, 0, data.length);
                }
            } finally {
                fileOutputStream.close();
            }

        } catch (IOException ex) {
            return false;
        }
        return true;
    }

    /**
     * A file with a known positive length is read with one read call, and max is replaced by that
     * length; for example, a 10-byte file gets an 11-byte buffer and at most 10 decoded bytes. One
     * read may return fewer bytes than the file holds. A length of 0, meaning an empty or unknown
     * length, uses the streaming branch. IOExceptions reach the caller, and the stream is always
     * closed.
     */
    public static String readFile(File file, int max) throws IOException {
        final InputStream input = new FileInputStream(file);
        try {
            long size = file.length();
            if (size > 0) {
                if (size > 0)
                    max = (int) size;
                // The extra byte means a read longer than max is cut back to max bytes when
                // decoded.
                byte[] data = new byte[max + 1];
                int length = input.read(data);
                // A read of -1 or 0 bytes is returned as an empty string.
                if (length <= 0)
                    return "";
                else if (length <= max)
                    return new String(data, 0, length);
                else
                    return new String(data, 0, max);
            } else {
                // Reading continues until end of stream. Bytes are decoded with the platform
                // default charset.
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n = 0;
                do {
                    n = input.read(buffer);
                    if (n > 0)
                        output.write(buffer, 0, n);
                } while (n >= 0);

                return output.toString();
            }
        } finally {
            input.close();
        }
    }

    public static File getStorageFile(Context context, String filePath) {
        String rootPath = getStorageRoot(context);
        String path = rootPath + filePath;
        // The root always ends with "/", so a separator is always found; for example, root "/r/"
        // plus "img/a.jpg" gives the parent "/r/img", which is created when missing and whose
        // creation result is only logged.
        String tempPath = path.substring(0, path.lastIndexOf("/"));
        File temp = new File(tempPath);
        if (!temp.exists()) {
            boolean ok = temp.mkdirs();
            DebugLog.logInfo(WallpaperFiles.class.getSimpleName(),
                    "create folder " + String.valueOf(ok));
        }
        File file = new File(path);
        return file;
    }

    public static File createFileWithParents(String path) {
        // The path must contain "/"; otherwise lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String tempPath = path.substring(0, path.lastIndexOf("/"));
        File temp = new File(tempPath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        return new File(path);
    }

    /**
     * 存储根路径
     */
    public static String getStorageRoot(Context context) {
        // "/" is returned if the storage state query or the data-root lookup throws any exception.
        String path = "/";
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                path = Environment.getExternalStorageDirectory()
                        + "/baidu_wallpaper/";
            } else {
                path = getAppDataRoot(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Returns ApplicationInfo.dataDir with a trailing slash, or "/" when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppDataRoot(Context context) {
        String path = "/";
        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            DebugLog.info("moon", "pm = null");
        }
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
            path = ai.dataDir + "/";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * The name is the hash of the whole URL plus, when the last path segment without its query has
     * a dot, that extension with a fixed suffix appended. For example, ".../img.png?x=1" gives the
     * segment "img.png?x=1", then "img.png", and then hash(url) + ".png" + suffix. A null URL
     * returns null.
     */
    public static String buildCacheFileName(String curl) {
        String filename = null;
        if (curl == null)
            return null;
        filename = curl.substring(curl.lastIndexOf('/') + 1);
        if (filename == null) {
            DebugLog.logInfo("getFileNameFromURL fileName is null:", curl);
            return null;
        }
        if (filename.contains("?"))
            filename = filename.substring(0, filename.lastIndexOf("?"));
        String postFix = "";
        if (filename.contains(".")) {
            // The extension keeps its leading dot and starts at the last dot, so "a.tar.gz" yields
            // ".gz".
            postFix = filename.substring(filename.lastIndexOf("."));
            postFix += "baidu";
        }
        return FileNameUtils.hash(curl) + postFix.trim();
    }

    /**
     * Measures available space on external storage when it is mounted, and otherwise on the data
     * directory. It returns false only when the result rounds down to 0 KB; for example, 1000 free
     * blocks of 4096 bytes give 4000 KB and return true.
     */
    public static boolean hasFreeSpace() {
        StatFs statfs;
        if (isExternalStorageMounted()) {
            File sdcardFile = Environment.getExternalStorageDirectory();
            statfs = new StatFs(sdcardFile.getPath());
        } else {
            File cacheFile = Environment.getDataDirectory();
            statfs = new StatFs(cacheFile.getPath());
        }
        long blocSize = statfs.getBlockSize();
        long freeBlocks = statfs.getAvailableBlocks();
        int freeSpace = (int) (freeBlocks * blocSize / 1024);
        if (freeSpace == 0)
            return false;
        else
            return true;
    }

    /**
     * Any exception from the state query counts as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        try {
            return Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * imageUrl is appended unchanged after the thumbnail subpath, so it must already be a usable
     * relative file name.
     */
    public static File getImageCacheFile(String imageUrl) {
        return new File(WallpaperUtils.getStorageDir(WallpaperApp
                .getInstance().getBaseContext())
                + WallpaperUtils.getThumbSavePath(WallpaperApp.getInstance()
                .getBaseContext()) + imageUrl);
    }

    /**
     * The file lives under the home-data subpath and is named by the URL hash alone, with no
     * extension.
     */
    public static File getHashedCacheFile(String url) {
        return new File(WallpaperUtils.getStorageDir(WallpaperApp.getInstance()
                .getBaseContext())
                + WallpaperUtils.getHomeDataSavePath(WallpaperApp.getInstance()
                .getBaseContext()) + FileNameUtils.hash(url));
    }

    /**
     * The bitmap is written as JPEG at quality 100 only when it is non-null and external storage
     * is mounted. If the first open fails, the parent directory is rebuilt and the open is retried
     * once. Failures are printed, not thrown.
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        if (bitmap != null && isExternalStorageMounted()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file.getPath());
            } catch (FileNotFoundException e) {
                makeParentDir(file);
                try {
                    fos = new FileOutputStream(file.getPath());
                } catch (FileNotFoundException el) {
                    el.printStackTrace();
                }
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The parent is created together with any missing ancestors. Any existing entry at that path
     * is deleted first.
     */
    private static void makeParentDir(File file) {
        // Everything before the last "/" is taken as the parent; for example, "/a/b/c.jpg" gives
        // "/a/b".
        String tempPath = file.getPath();
        tempPath = tempPath.substring(0, tempPath.lastIndexOf("/"));
        File temp = new File(tempPath);
        if (temp.exists()) {
            temp.delete();
        }
        temp.mkdirs();
    }

    /**
     * Deletes the direct children of the thumbnail cache directory and sums their lengths before
     * deleting them. A size is counted even when its delete fails. The total from the large-image
     * directory is added on.
     */
    public static long clearImageCache() {
        File file = new File(WallpaperUtils.getStorageDir(WallpaperApp
                .getInstance().getBaseContext())
                + WallpaperUtils.getThumbSavePath(WallpaperApp.getInstance()
                .getBaseContext()));
        long total = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the directory is missing or is not a directory, which counts
        // as 0 bytes freed.
        if (files != null) {
            for (File f : files) {
                total += f.length();
                f.delete();
            }
        }
        return total + clearOtherCache();
    }

    /**
     * Does the same listing, summing and deleting for the large-image directory, returning the
     * bytes counted there.
     */
    private static long clearOtherCache() {
        File file = new File(WallpaperUtils.getStorageDir(WallpaperApp
                .getInstance().getBaseContext())
                + WallpaperUtils.getLargeSavePath(WallpaperApp.getInstance()
                .getBaseContext()));
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                total += f.length();
                f.delete();
            }
        }
        return total;
    }

    public static void writeStreamToFile(InputStream inputStream, File file) {
        // A non-null input stream is closed on every path.
        if (inputStream == null || !WallpaperFiles.isExternalStorageMounted()) {
            WallpaperImageLoader.closeQuietly(inputStream);
            return ;
        }
        // Opening creates the parent directory and retries once when the first attempt fails; null
        // means both attempts failed.
        OutputStream out = openOutputStream(file);
        if (out != null) {
            try {
                byte[] buffer = new byte[1024];
                int read = -1;
                // Copying in 1024-byte chunks stops at end of stream or at the first IOException,
                // which is printed; both streams are then closed in finally.
                while ((read = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null)
                        out.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // the input is closed even when the target could not be opened
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The caller owns the returned stream and must close it; null means the file could not be
     * opened even after its parent directory was rebuilt.
     */
    private static OutputStream openOutputStream(File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file.getPath());
        } catch (FileNotFoundException e) {
            makeParentDir(file);
            try {
                fos = new FileOutputStream(file.getPath());
            } catch (FileNotFoundException el) {
                el.printStackTrace();
            }
            e.printStackTrace();
        }
        return fos;
    }

    public static boolean isJpgCached(String url) {
        // The URL is used as the file name without hashing, with ".jpg" appended under the
        // pictures directory.
        File file = new File(WallpaperImageLoader.getPicturesDirectory() + url
                + ".jpg");
        return file.exists();
    }

}
