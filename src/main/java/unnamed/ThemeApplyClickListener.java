/*
 * Click handler that applies the previewed picture as wallpaper and asks a launcher to switch
 * theme. When the local image has a sourceUid, the wallpaper is set from the saved file under the
 * pictures directory. Otherwise the remote image is requested and WallpaperSaveCallback sets it
 * once it has loaded. The theme broadcast and the analytics event follow in either case.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity;

/**
 * 预览界面设置壁纸并应用主题
 * 
 */
public final class ThemeApplyClickListener implements android.view.View.OnClickListener {

	
	public ThemeApplyClickListener(LargePicPreActivity largepicpreactivity) {
		activity = largepicpreactivity;
	}

	@Override
	public final void onClick(View view) {
		MainActivity.picQualityChanged = true;
		// The toast is shown before the wallpaper path is chosen and does not depend on its
		// outcome.
		CommonUtils.showToast(activity, "应用主题成功");

		// A null local image or an empty sourceUid means there is no saved file. Otherwise the path
		// is the pictures directory + sourceUid + ".jpg".
		if (LargePicPreActivity.getLocalImage(activity) == null
				|| LargePicPreActivity.getLocalImage(activity).sourceUid.equals("")) {

			// The request is asynchronous; the broadcast below is sent without waiting for it.
			ImageLoader3.getInstance().requestImage(activity, LargePicPreActivity.getRemoteImage(activity),
					new WallpaperSaveCallback(this));
			
		} else {
			LargePicPreActivity.setAsWallpaper(
					activity,
					(new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(
							LargePicPreActivity.getLocalImage(activity).sourceUid).append(".jpg").toString());

		}
		Intent intent = new Intent("com.baidu.launcherex.changetheme");
		intent.addFlags(2);
		Bundle bundle = new Bundle();
		String strThemePackage = "com.baidu.wallpaperex.a002_";
		
		bundle.putString("theme_package_name", strThemePackage);
		intent.putExtras(bundle);
		activity.sendBroadcast(intent);
		Analytics.onEvent(activity, "41", "在预览中设置");
	}

	final LargePicPreActivity	activity;
}
