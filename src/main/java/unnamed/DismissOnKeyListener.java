/*
 * Dismisses the given MenuPopupWindow on the first down press of the menu key, ignoring
 * auto-repeats, and on any home key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class DismissOnKeyListener implements View.OnKeyListener
{
	final BaiduLauncher launcher;
	private final MenuPopupWindow dialog;

	public DismissOnKeyListener(BaiduLauncher launcher, MenuPopupWindow dialog)
	{
		this.launcher = launcher;
		this.dialog = dialog;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getRepeatCount() == 0))
		{
			dialog.dismiss();
		}
		else if (keyCode == KeyEvent.KEYCODE_HOME)
		{
			dialog.dismiss();
		}
		// Returning false leaves the key unconsumed, so other handlers still receive it after the
		// dismissal.
		return false;
	}
}
