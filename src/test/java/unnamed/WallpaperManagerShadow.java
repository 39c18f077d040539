package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side WallpaperManager for Robolectric 4.18.1 on SDK 35, whose own shadow holds an SDK 36 class
 * (named in robolectric.properties). Keeps the last bitmap that was set, so tests can see it.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    public static Bitmap lastBitmap;
    public static int setCount;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        lastBitmap = bitmap;
        setCount++;
        return 1;
    }

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) {
        return setBitmap(BitmapFactory.decodeStream(stream), visibleCropHint, allowBackup, which);
    }
}
