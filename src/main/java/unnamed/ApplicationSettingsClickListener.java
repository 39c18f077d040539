/*
 * On a click, opens the system application settings screen through the
 * android.settings.APPLICATION_SETTINGS action, then records analytics event 31 once the activity
 * has been started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class ApplicationSettingsClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public ApplicationSettingsClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		this.launcher.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
		Analytics.onEvent(this.launcher, "31", "TRACE_CLICK_MENU_TO_APPLICATION");
	}
}
