/*
 * Popup dismiss handler that clears the launcher's popupShowing flag, so the launcher treats no
 * popup as open afterward.
 */
package unnamed;

import android.widget.PopupWindow;

import com.baidu.launcherex.app.BaiduLauncher;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
	final BaiduLauncher launcher;

	public PopupDismissListener2(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
    public final void onDismiss() {
        launcher.popupShowing = false;
    }
}
