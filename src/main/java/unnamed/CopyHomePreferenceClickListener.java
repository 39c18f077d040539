package unnamed;

import android.preference.Preference;

import com.android.launcher.MyLauncherSettings;

/**
 * "Copy home": counts the request in the settings, which the launcher listens to, and goes back
 * to the launcher, where the list of homes to copy from opens.
 */
public final class CopyHomePreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherSettings settings;

    public CopyHomePreferenceClickListener(MyLauncherSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsPrefs.getInstance(settings).incrementCopyHome();
        settings.finish();
        return true;
    }
}
