/*
 * Image load callback whose methods do nothing, used when a bitmap is loaded with no view to show
 * it in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class NoopLoadCallback implements ImageViewCallback {

	final LargePicAdapter adapter;
	
	NoopLoadCallback(LargePicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void onItemLoaded(Bitmap mBitmap, ImageData imageData, ImageView imageView) {
	}

	public void onLoaded(Bitmap mBitmap, ImageView imageView, int arg) {
	}

}
