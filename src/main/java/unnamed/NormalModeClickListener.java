/*
 * Click handler that returns the download-management activity to normal mode by calling
 * restoreNormalMode.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

public final class NormalModeClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public NormalModeClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		activity.restoreNormalMode();
	}
}
