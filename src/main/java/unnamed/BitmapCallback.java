/*
 * Called on the image-loader worker thread with each loaded bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapLoaded(Bitmap bitmap);
}
