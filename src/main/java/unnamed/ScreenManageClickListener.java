/*
 * On a click, asks the launcher to open its screen management, then records analytics event 27.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class ScreenManageClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public ScreenManageClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		this.launcher.openScreenManage();
		Analytics.onEvent(this.launcher, "27", "TRACE_CLICK_MENU_TO_SCREEN_MANAGE");
	}
}
