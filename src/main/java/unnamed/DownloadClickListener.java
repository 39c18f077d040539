/*
 * Download button handler for the recommend and push tabs: it checks external storage, then the
 * network, showing the activity's toast and stopping at the first failure, and starts the download
 * of the current picture only when both pass.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

public final class DownloadClickListener implements View.OnClickListener {

	final LargePiclActivity activity;

	public DownloadClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		// On any other tab, such as the manager tab, the click does nothing.
		if (LargePiclActivity.getTabType(activity) == LargePicTabType.mRecommand
				|| LargePiclActivity.getTabType(activity) == LargePicTabType.push) {
			if (!WallpaperFiles.isExternalStorageMounted()) {
				LargePiclActivity
						.getToast(activity)
						.setText(
								activity.getResources()
										.getString(
												R.string.largepicactivity_no_sdcard));
				LargePiclActivity.getToast(activity).show();
				return;
			}
			// Any network state other than NETWORK_DISCONNECTED allows the download to start.
			if ((NetworkState.getInstance(activity.getBaseContext())
					.refreshNetworkState() == NetworkState.NETWORK_DISCONNECTED)) {
				LargePiclActivity
						.getToast(activity)
						.setText(
								activity.getResources()
										.getString(
												R.string.largepicactivity_no_network));
				LargePiclActivity.getToast(activity).show();
				return;
			}
			
			// Reached only with storage mounted and a network state other than disconnected.
			LargePiclActivity.downloadCurrent(activity);
		}
	}
	
}
