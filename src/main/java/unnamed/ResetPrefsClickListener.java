/*
 * Confirms a settings reset with an alert dialog that reuses the XML dialog title and the reset
 * summary as its message; OK runs ResetConfirmListener to clear preferences and restart, and
 * Cancel does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.Preference;

final class ResetPrefsClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSettings activity;

    ResetPrefsClickListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        AlertDialog dialog = builder.create();
        dialog.setTitle(activity.getResources().getString(StringResourceIds.title_dialog_xml));
        dialog.setMessage(activity.getResources().getString(StringResourceIds.pref_summary_adw_reset));
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        dialog.setButton(-1, activity.getResources().getString(android.R.string.ok), new ResetConfirmListener(this));
        dialog.setButton(-2, activity.getResources().getString(android.R.string.cancel), new ResetCancelListener(this));
        dialog.show();
        // Unlike the import and export listeners, this returns false and leaves the click
        // unconsumed.
        return false;
    }
}
