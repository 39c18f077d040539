/*
 * Click handler that posts a SortAlphabeticallyEvent to LauncherModel.instance, stores sorting
 * mode 0 in the settings, and reports event id "39" with its own label.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class SortByLetterClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;
	private final SettingsPrefs prefs;

	public SortByLetterClickListener(final BaiduLauncher launcher, final SettingsPrefs prefs) {
		this.launcher = launcher;
		this.prefs = prefs;
	}

	@Override
	public final void onClick(final View v) {
        LauncherModel.instance.post(new SortAlphabeticallyEvent());
        // Mode 0 belongs to this handler; the other two sort handlers store 1 and 2.
        prefs.setDefaultApplicationsSorting(0);
        Analytics.trace(launcher, "39", "\u5b57\u6bcd\u6392\u5e8f");
	}
}
