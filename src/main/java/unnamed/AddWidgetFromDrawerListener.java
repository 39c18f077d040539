/*
 * Click handler that opens the launcher's widget drawer, then reports the click with event id
 * "17". Unlike the desktop widget path, it checks no pending cell.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class AddWidgetFromDrawerListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public AddWidgetFromDrawerListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
        launcher.showWidgetDrawer();
        Analytics.trace(launcher, "17", "TRACE_LABEL_ADD_WIDGET_FROM_DRAWER");
	}
}
