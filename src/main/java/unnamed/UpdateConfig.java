/*
 * Settings that ApkDownloadTask reads: the Context, the storage directory, the file name and the
 * URL; storageDir ends in a slash, so apkFileName can be appended directly.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

public final class UpdateConfig
{
    Context context;
    public String storageDir = Environment.getExternalStorageDirectory()
            + "/sample_wallpaper/";
    public String apkFileName = "SampleWallPaperex.apk";
    public String apkUrl = "http://app.image.example/wallpaper/samplewallpaper.apk";

    public UpdateConfig(Context context)
    {
        this.context = context;
    }
}
