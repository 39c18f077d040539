/*
 * Delivers a loaded preview to the online grid: finds the image view whose tag matches and sets
 * the bitmap, ignoring null bitmaps and tags no cell carries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ThemeImageCallback2 implements BitmapCallback3 {

    final ThemeListAdapter owner;

    ThemeImageCallback2(ThemeListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, String tag) {
        if (bitmap == null) {
            return;
        }

        ImageView view = (ImageView) owner.gridView.findViewWithTag(tag);
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
