/*
 * On a click, starts ThemeMainActivity in a new task from the launcher, then records analytics
 * event 5 with the label kept exactly as shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.theme.ThemeMainActivity;

public final class ThemeMenuClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public ThemeMenuClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(this.launcher, ThemeMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.launcher.startActivity(intent);
		Analytics.onEvent(this.launcher, "5", "TRACE_LABEL_CLICK_MENU_TO_WALLPAPER");
	}
}
