/*
 * A click on this control asks the activity's host main activity to open tab 1.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

public final class RetryClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public RetryClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		DownloadmanageAct.getMainActivity(activity).openTab(1);
	}
}
