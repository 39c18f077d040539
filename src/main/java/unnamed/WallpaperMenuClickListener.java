/*
 * On a click, starts an activity named by a class string inside the launcher's own package, in a
 * new task, then records analytics event 37.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class WallpaperMenuClickListener implements View.OnClickListener
{
	final BaiduLauncher launcher;

	public WallpaperMenuClickListener(BaiduLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		// The component is built from the package name at runtime, so the class string must name
		// an activity in that package for startActivity to find it.
		intent.setComponent(new ComponentName(this.launcher.getPackageName(), "com.baidu.wallpaper.ui.home.TheHomeAcitvity"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.launcher.startActivity(intent);
		Analytics.onEvent(this.launcher, "37", "从菜单进入");
	}
}
