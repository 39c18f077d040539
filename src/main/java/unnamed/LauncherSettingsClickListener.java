/*
 * On a click, starts MyLauncherSettings in a new task from the launcher, then records analytics
 * event 6.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.launcher.MyLauncherSettings;
import com.baidu.launcherex.app.BaiduLauncher;

public final class LauncherSettingsClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public LauncherSettingsClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		// The explicit class target means the intent is not resolved by action.
		intent.setClass(this.launcher, MyLauncherSettings.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.launcher.startActivity(intent);
		Analytics.onEvent(this.launcher, "6", "TRACE_LABEL_CLICK_MENU_TO_BAIDU_SETTINGS");
	}
}
