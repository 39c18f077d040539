/*
 * Handles the settings-screen click that starts an update check, built from the settings activity
 * along with app info and dialog text, and then records an analytics event.
 */
package unnamed;

import android.preference.Preference;

final class CheckUpdateClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSettings activity;

    CheckUpdateClickListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // A new checker is built on every click, so each tap starts its own check.
        new UpdateChecker(this.activity, new WallpaperExAppInfo(this.activity), DialogStrings.getInstance(this.activity)).startCheck();
        Analytics.trackEvent(this.activity, "14", "TRACE_LABEL_CHECK_UPDATE");
        // Returning true marks the click as handled.
        return true;
    }
}
