/*
 * Forwards a click to the activity's onKeyDown as a back-key press with a null event, so that
 * handler must not use the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

public final class BackKeyClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public BackKeyClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
