/*
 * On a click, opens the system settings through the android.settings.SETTINGS action, then records
 * analytics event 32.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class SettingsClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public SettingsClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		this.launcher.startActivity(new Intent("android.settings.SETTINGS"));
		Analytics.onEvent(this.launcher, "32", "TRACE_CLICK_MENU_TO_SETTING");
	}
}
