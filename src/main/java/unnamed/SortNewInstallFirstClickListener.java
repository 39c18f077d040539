/*
 * Click handler that posts a SortNewInstallsFirstEvent to LauncherModel.instance, stores sorting
 * mode 1 in the settings, and reports event id "39" with its own label.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class SortNewInstallFirstClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;
	private final SettingsPrefs prefs;

	public SortNewInstallFirstClickListener(final BaiduLauncher launcher, final SettingsPrefs prefs) {
		this.launcher = launcher;
		this.prefs = prefs;
	}

	@Override
	public final void onClick(final View v) {
	    LauncherModel.instance.post(new SortNewInstallsFirstEvent());
	    // Mode 1 belongs to this handler; the alphabetical and new-last handlers store 0 and 2.
	    prefs.setDefaultApplicationsSorting(1);
        Analytics.trace(launcher, "39", "\u65b0\u5b89\u88c5\u5728\u524d");
	}
}
