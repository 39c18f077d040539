/*
 * Applies one loaded bitmap to its ImageView on the handler's thread, clearing the CoverInfo's
 * visible flag first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ThumbnailRunnable
        implements Runnable {
    private final Bitmap bitmap;
    private final CoverInfo tag;
    private final ImageView imageView;
    final ThumbnailCallback callback;

    ThumbnailRunnable(ThumbnailCallback thumbnailCallback, Bitmap bitmap, CoverInfo tag, ImageView imageView) {
        this.callback = thumbnailCallback;
        this.bitmap = bitmap;
        this.tag = tag;
        this.imageView = imageView;
    }

    public final void run() {
        // A null bitmap, as from a failed load, leaves both the view and the flag unchanged.
        if (bitmap != null) {
            tag.visible = false;
            imageView.setImageBitmap(bitmap);
        }
    }
}
