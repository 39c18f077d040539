/*
 * Click handler that opens the launcher's grid menu for the workspace's current screen. It first
 * reports the click to Analytics.trace with event id "21".
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class AddAppClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public AddAppClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		Analytics.trace(launcher, "21", "TRACE_LABEL_CLICK_ADD_APP_FROM_CUSTOM_OPTIONS_MENU");
		// The position is always column 0, row 0; only the screen depends on the workspace.
		final CellPosition pos = new CellPosition();
		pos.cellX = 0;
		pos.cellY = 0;
		pos.screen = launcher.workspace.getCurrentScreen();
		launcher.showGridMenu(pos);
	}
}
