/*
 * Result listener for ThemeApplyClickListener's remote image request. On success, it sets the
 * wallpaper from the pictures directory plus the image's contsign and ".jpg", then asks the media
 * scanner to index that same path. On failure, it shows the set-failed toast. Progress updates are
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity;
import com.baidu.wallpaperex.R;

final class WallpaperSaveCallback implements ImageResultListener {

	final ThemeApplyClickListener	owner;

	WallpaperSaveCallback(ThemeApplyClickListener themeapplyclicklistener) {
		owner = themeapplyclicklistener;
	}

	@Override
	public final void onSuccess(ImageData imagedata) {
		// Both paths must be built the same way, or the scanned file would differ from the one set
		// as wallpaper.
		LargePicPreActivity.setAsWallpaper(owner.activity,
				(new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(
						imagedata.contsign).append(".jpg").toString());
		
		// Asking the media scanner to index the saved file makes the new file
		// appear.
		MediaScannerConnection.scanFile(owner.activity, new String[] { (new StringBuilder(String.valueOf(
				WallpaperImageLoader.getPicturesDirectory()))).append(imagedata.contsign).append(".jpg").toString() },
				null, null);
	}

	@Override
	public final void onFailure(ImageData imagedata) {
		Toast.makeText(owner.activity, owner.activity.getString(R.string.app_wallpaperchosser_setfailed), Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void onProgress(int i) {
	}
}
