/*
 * Key listener for the menu popup: it dismisses the popup on the first down event of the menu key
 * or on any home key event, and always returns false so the event still reaches other handlers.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.MainActivity;

public final class DialogKeyListener
 implements View.OnKeyListener
{
	public DialogKeyListener(final MainActivity activity,
	                         final MenuPopupWindow dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final boolean onKey(final View v,
							   final int keyCode,
							   final KeyEvent event) {
		final boolean intercepted = false;
		if (keyCode == KeyEvent.KEYCODE_MENU &&
			event.getAction() == KeyEvent.ACTION_DOWN &&
			event.getRepeatCount() == 0) {
			dialog.dismiss();
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			dialog.dismiss();
		}
		return intercepted;
	}

	final MainActivity activity;
	private final MenuPopupWindow dialog;
}
