/*
 * Click handler that opens the launcher's screen management, then reports the click to
 * Analytics.trace with event id "34".
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class LongClickScreenManageListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public LongClickScreenManageListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View view) {
		launcher.openScreenManage();
        Analytics.trace(launcher, "34", "TRACE_LONG_CLICK_TO_SCREEN_MANAGE");
	}
}
