/*
 * Click handler that posts a SortNewInstallsLastEvent to LauncherModel.instance, stores sorting
 * mode 2 in the settings, and reports event id "39" with its own label.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class SortNewInstallLastClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;
	private final SettingsPrefs prefs;

	public SortNewInstallLastClickListener(final BaiduLauncher launcher, final SettingsPrefs prefs) {
		this.launcher = launcher;
		this.prefs = prefs;
	}

	@Override
	public final void onClick(final View v) {
		LauncherModel.instance.post(new SortNewInstallsLastEvent());
		// Mode 2 belongs to this handler; the alphabetical and new-first handlers store 0 and 1.
		prefs.setDefaultApplicationsSorting(2);
        Analytics.trace(launcher, "39", "\u65b0\u5b89\u88c5\u5728\u540e");
	}
}
