/*
 * On a click, starts the LauncherSettings activity from the launcher with an explicit intent;
 * unlike most listeners here, it sets no flags and records no analytics event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class StartActivityClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public StartActivityClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		this.launcher.startActivity(new Intent(this.launcher, LauncherSettings.class));
	}
}
