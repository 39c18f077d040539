package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;
import com.baidu.wallpaper.ui.home.HomeActivity;

public final class RefreshClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;
    final HomeActivity homeActivity;

	public RefreshClickListener(DownloadmanageAct act) {
		this.activity = act;
		this.homeActivity = null;
	}

    public RefreshClickListener(HomeActivity activity) {
        this.activity = null;
        this.homeActivity = activity;
    }

	/**
	 * From the downloads page: switches the host's main activity to page 1. From the home page:
	 * the same load trigger that HomeHandler uses while a load is running.
	 */
	public final void onClick(View v) {
		if (homeActivity != null) {
            HomeActivity.triggerDataLoad(homeActivity);
            return;
        }
		DownloadmanageAct.getMainActivity(activity).openTab(1);
	}
}
