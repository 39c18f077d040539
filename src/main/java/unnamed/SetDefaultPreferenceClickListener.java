package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.android.launcher.MyLauncherSettings;

/**
 * The "default launcher" checkbox: checking it asks to make this app the default home, unchecking
 * it clears this app's default. The box then shows the real state again.
 */
public final class SetDefaultPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final MyLauncherSettings settings;
    private final CheckBoxPreference apply;

    public SetDefaultPreferenceClickListener(MyLauncherSettings settings, CheckBoxPreference apply) {
        this.settings = settings;
        this.apply = apply;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (HomeLauncherUtils.isDefaultLauncher(settings)) {
            HomeLauncherUtils.resetDefaultLauncher(settings, true);
        } else {
            MyLauncherSettings.showDefaultLauncherDialog(settings);
        }
        apply.setChecked(HomeLauncherUtils.isDefaultLauncher(settings));
        return true;
    }
}
