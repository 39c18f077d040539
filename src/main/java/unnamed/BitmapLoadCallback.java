/*
 * Receives a finished thumbnail load for one slot of a row and posts a BitmapLoadTask to the
 * loader's handler, so the drawing runs on that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapLoadCallback implements BitmapCallback {
    private final ImageData item;
    final RowBitmap owner;
    private final int index;

    BitmapLoadCallback(RowBitmap owner, ImageData item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        owner.owner.handler.post(new BitmapLoadTask(this, item, bitmap, index));
    }
}
