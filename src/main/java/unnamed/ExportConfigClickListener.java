/*
 * Asks for confirmation before exporting settings: each click builds an alert dialog whose OK
 * button runs ExportConfirmListener to start the export task and whose Cancel button does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.Preference;

final class ExportConfigClickListener implements Preference.OnPreferenceClickListener {
    final LauncherSettings activity;

    ExportConfigClickListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        AlertDialog dialog = builder.create();
        dialog.setTitle(activity.getResources().getString(StringResourceIds.title_dialog_xml));
        dialog.setMessage(activity.getResources().getString(StringResourceIds.message_dialog_export));
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        dialog.setButton(-1, activity.getResources().getString(android.R.string.ok), new ExportConfirmListener(this));
        dialog.setButton(-2, activity.getResources().getString(android.R.string.cancel), new ExportCancelListener(this));
        dialog.show();
        // Returning true marks the preference click as handled.
        return true;
    }
}
