/*
 * On a click, records an analytics event and opens the launcher's grid menu for a CellPosition.
 * That position is at cell 0,0 on the workspace's current screen.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class BaiduLauncherAddClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public BaiduLauncherAddClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		Analytics.onEvent(this.launcher, "21", "TRACE_LABEL_CLICK_ADD_APP_FROM_CUSTOM_OPTIONS_MENU");
		CellPosition position = new CellPosition();
		position.cellX = 0;
		position.cellY = 0;
		position.screen = this.launcher.workspace.getCurrentScreen();
		this.launcher.showGridMenu(position);
	}
}
