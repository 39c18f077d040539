/*
 * Opens the help-and-about settings page when its preference is clicked, using the main settings
 * activity held by the listener as the context.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.android.launcher.MyLauncherSettings;
import com.android.launcher.MyLauncherHelpAndAboutSettings;

/**
 * "Help and about": opens its settings page.
 */
public final class HelpAndAboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherSettings settings;

    public HelpAndAboutPreferenceClickListener(MyLauncherSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(settings, MyLauncherHelpAndAboutSettings.class));
        // Returning true tells the preference that the click is handled.
        return true;
    }
}
