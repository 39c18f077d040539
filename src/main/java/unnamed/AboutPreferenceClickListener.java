/*
 * Opens AboutActivity when the about preference is clicked, using the settings activity both as
 * the Context of the intent and as the one that starts it.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.android.launcher.MyLauncherHelpAndAboutSettings;
import com.baidu.launcherex.app.AboutActivity;

/**
 * "About": opens the about screen.
 */
public final class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherHelpAndAboutSettings settings;

    public AboutPreferenceClickListener(MyLauncherHelpAndAboutSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(settings, AboutActivity.class));
        // Returning true marks the click as handled.
        return true;
    }
}
