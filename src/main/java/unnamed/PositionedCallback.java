/*
 * Called with the source bitmap and the list position that loadSourceBitmap received.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface PositionedCallback {

	public abstract void onLoaded(Bitmap bitmap, ImageData data, ImageView imageView, int position);
}
