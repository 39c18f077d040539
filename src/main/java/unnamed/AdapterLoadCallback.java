/*
 * Receives the result of the adapter's medium-size bitmap load for one gallery position and puts a
 * picture into that position's image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.wallpaper.ui.home.MyImageView;

final class AdapterLoadCallback implements ImageViewCallback {

	final LargePicAdapter adapter;
	
	AdapterLoadCallback(LargePicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void onItemLoaded(Bitmap mBitmap, ImageData imageData, ImageView imageView) {
	}

	/**
	 * A loaded bitmap is shown and its position becomes the activity's current index; on null,
	 * placeholder 3 is shown when the network is down and placeholder 1 otherwise.
	 */
	public void onLoaded(Bitmap mBitmap, ImageView imageView, int position) {
		if (mBitmap != null) {
			((MyImageView) imageView)
					.setImageOfDrawable(mBitmap);
			adapter.activity.setCurrentIndex(position);
		} else if (!NetworkState.getInstance(adapter.activity)
				.isNetworkConnected()) {
			((MyImageView) imageView)
					.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(
							adapter.activity, 3));
		} else {
			((MyImageView) imageView)
					.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(
							adapter.activity, 1));
		}
	}
}
