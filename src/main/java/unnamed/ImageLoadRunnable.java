/*
 * Wraps one image load so it can be handed to a thread or handler. run passes the stored URL,
 * CoverInfo tag and BitmapCallback2, such as ThumbnailCallback, to
 * WallpaperImageLoader.loadBitmapWithCallback.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class ImageLoadRunnable implements Runnable {
    private final String url;
    private final CoverInfo tag;
    private final BitmapCallback2 callback;


    final HomeActivity activity;

    public ImageLoadRunnable(HomeActivity activity, String url, CoverInfo tag, BitmapCallback2 callback) {
        this.activity = activity;
        this.url = url;
        this.tag = tag;
        this.callback = callback;
    }

    public final void run() {
        WallpaperImageLoader.loadBitmapWithCallback(url, tag, callback);
    }
}
