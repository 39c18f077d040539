/*
 * Opens the Guide activity when its preference is clicked, using the help-and-about settings page
 * held by the listener as the context.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.android.launcher.MyLauncherHelpAndAboutSettings;
import com.baidu.launcherex.view.Guide;

/**
 * "Guide": shows the guide again.
 */
public final class GuidePreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherHelpAndAboutSettings settings;

    public GuidePreferenceClickListener(MyLauncherHelpAndAboutSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settings.startActivity(new Intent(settings, Guide.class));
        // Returning true tells the preference that the click is handled.
        return true;
    }
}
