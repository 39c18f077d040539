/*
 * A click on this control also puts the download-management activity into delete mode through
 * startDeleteMode.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

public final class ReloadClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public ReloadClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		activity.startDeleteMode();
	}
}
