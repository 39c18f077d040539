/*
 * Receives ImageLoader3 results: onLoaded for loadLargeBitmap, where the bitmap may be null, and
 * onItemLoaded for loadItemBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageViewCallback {

	public abstract void onLoaded(Bitmap bitmap, ImageView imageView, int position);
	public abstract void onItemLoaded(Bitmap bitmap, ImageData data, ImageView imageView);
}
