/*
 * Click handler that opens the launcher's sort menu, whatever view was clicked, without recording
 * a trace.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class LauncherOpenClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public LauncherOpenClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View view) {
		launcher.showSortMenu();
    }
}
