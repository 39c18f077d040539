/*
 * Turns a click into a back-key press on the activity's onKeyDown with a null KeyEvent, so the
 * handler must not read the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

public final class BackKeyClickListener2 implements View.OnClickListener {

	final DownloadmanageAct activity;

	public BackKeyClickListener2(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
