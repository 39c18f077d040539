/*
 * Menu click handler that opens screen management, then reports event id "27". It matches the
 * long-click handler apart from the event id and label.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class ScreenManageClickListener2 implements View.OnClickListener {
	final BaiduLauncher launcher;

	public ScreenManageClickListener2(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		launcher.openScreenManage();
        Analytics.trace(launcher, "27", "TRACE_CLICK_MENU_TO_SCREEN_MANAGE");
	}
}
