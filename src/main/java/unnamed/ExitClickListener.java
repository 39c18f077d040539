/*
 * Preference click that restarts the launcher and then closes the settings activity.
 */
package unnamed;

import android.preference.Preference;

final class ExitClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSettings activity;

    ExitClickListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LauncherSettings.restartLauncher(this.activity);
        this.activity.finish();
        // Returning false leaves the click unconsumed, so the preference's default handling still
        // runs.
        return false;
    }
}
