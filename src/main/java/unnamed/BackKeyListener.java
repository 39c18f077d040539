/*
 * Key handler that hides the information view when Back is pressed while it is shown, and does
 * nothing else for any key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class BackKeyListener implements View.OnKeyListener{

	final LargePiclActivity activity;

	public BackKeyListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (activity.informationView.isShown()) {
				activity.informationView.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		// Returns true for every key code, so every key event seen here is consumed, not only
		// Back.
		return true;
	}
}
