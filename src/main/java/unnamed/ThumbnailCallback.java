/*
 * Receives a loaded cover bitmap and posts a ThumbnailRunnable to HomeActivity's handler, so the
 * ImageView update runs on that handler's thread rather than the thread that delivered the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class ThumbnailCallback implements BitmapCallback2 {
    //bitmap回调，bitmap加载完成后回调此方法
    private final CoverInfo tag;
    private final ImageView imageView;


    final HomeActivity activity;

    public ThumbnailCallback(HomeActivity activity, CoverInfo tag, ImageView imageView) {
        this.activity = activity;
        this.tag = tag;
        this.imageView = imageView;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is posted as well; the runnable then leaves the view alone.
        HomeActivity.getHandler(activity).post(new ThumbnailRunnable(this, bitmap, tag, imageView));
    }
}
