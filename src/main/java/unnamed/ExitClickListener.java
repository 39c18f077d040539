package unnamed;

import android.preference.Preference;

final class ExitClickListener implements Preference.OnPreferenceClickListener {
    final HelpActivity activity;

    ExitClickListener(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Runs before finish(), while the activity is still live.
        HelpActivity.access$000(this.activity);
        this.activity.finish();
        // Returns false, so the click is not reported as handled.
        return false;
    }
}
