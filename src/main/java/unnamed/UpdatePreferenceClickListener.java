/*
 * Starts an update check when the preference is tapped. The checker is set as the settings
 * screen's pending dialog before startCheck runs, so it is in place when the check begins.
 */
package unnamed;

import android.preference.Preference;

import com.android.launcher.MyLauncherSettings;

/**
 * "Check for update": starts a check whose dialog belongs to the settings screen.
 */
public final class UpdatePreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherSettings settings;

    public UpdatePreferenceClickListener(MyLauncherSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        UpdateChecker checker = new UpdateChecker(settings, new WallpaperExAppInfo(settings), DialogStrings.getInstance(settings));
        MyLauncherSettings.setPendingDialog(settings, checker);
        checker.startCheck();
        // Returning true marks the click handled.
        return true;
    }
}
