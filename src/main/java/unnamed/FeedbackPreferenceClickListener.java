/*
 * Handles a click on a settings preference by starting the feedback activity from the settings
 * screen and reporting the click as consumed.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.android.launcher.MyLauncherSettings;
import com.baidu.launcherex.app.FeedbackActivity;

/**
 * "Feedback": opens the feedback screen.
 */
public final class FeedbackPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherSettings settings;

    public FeedbackPreferenceClickListener(MyLauncherSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The settings screen is the Context that starts the activity.
        settings.startActivity(new Intent(settings, FeedbackActivity.class));
        return true;
    }
}
