/*
 * Image-load callback for LargePicPreActivity. A non-null bitmap is shown on the ZoomImageView
 * only when its longer side exceeds the value from getCurrentIndex, and that side is then stored,
 * so a smaller later load never replaces a larger one. The cache file name built from the object
 * URL is then passed to removeDownloading. Any exception thrown along the way is dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity;
import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class CachingImageLoadListener implements ImageViewCallback {
	final LargePicPreActivity	activity;

	public CachingImageLoadListener(LargePicPreActivity largepicpreactivity1) {
		activity = largepicpreactivity1;
	}

	@Override
	public final void onItemLoaded(Bitmap bitmap, ImageData imagedata, ImageView imageview) {
		if (bitmap != null) {
			try {
				int i = Math.max(bitmap.getHeight(), bitmap.getWidth());
				if (i > LargePicPreActivity.getCurrentIndex(activity)) {
					((ZoomImageView) imageview).setImageDrawableToWallpaper(bitmap);
					LargePicPreActivity.setCurrentIndex(activity, i);
				}
				String localPath = WallpaperFiles.buildCacheFileName(imagedata.getObjUrl());
				LargePiclActivity.getInstance().removeDownloading(localPath);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public final void onLoaded(Bitmap bitmap, ImageView imageview, int i) {
	}
}
