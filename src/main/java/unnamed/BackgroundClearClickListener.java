/*
 * Makes the activity's footer background transparent on click. It reads footerView at click time,
 * so that field must already hold the footer view.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

public final class BackgroundClearClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public BackgroundClearClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		activity.footerView.setBackgroundColor(Color.TRANSPARENT);
	}
}
