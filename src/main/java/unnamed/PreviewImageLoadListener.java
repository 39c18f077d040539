/*
 * Image-load callback for LargePicPreActivity that keeps only the largest version seen: a bitmap
 * is shown only when its longer side beats the stored value, and that side then becomes the stored
 * value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity;

public final class PreviewImageLoadListener implements ImageViewCallback {

	final LargePicPreActivity	activity;

	public PreviewImageLoadListener(LargePicPreActivity largepicpreactivity1) {
		activity = largepicpreactivity1;
	}

	@Override
	public final void onItemLoaded(Bitmap bitmap, ImageData imagedata, ImageView imageview) {
		if (bitmap != null) {
			int i = Math.max(bitmap.getHeight(), bitmap.getWidth());
			// Example: with 480 stored, a 720x1280 bitmap gives 1280, so it is shown and 1280 is
			// stored; a later 640x480 load is ignored.
			if (i > LargePicPreActivity.getCurrentIndex(activity)) {
				((ZoomImageView) imageview).setImageDrawableToWallpaper(bitmap);
				LargePicPreActivity.setCurrentIndex(activity, i);
			}
		}
	}

	@Override
	public final void onLoaded(Bitmap bitmap, ImageView imageview, int i) {
	}
}
