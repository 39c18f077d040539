/*
 * Preference click handler that asks for confirmation before an export. It builds an alert dialog
 * whose title and message come from the settings resources. OK runs ConfirmExportClick and Cancel
 * runs CancelExportClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.Preference;

final class ExportPrompt implements Preference.OnPreferenceClickListener {
    final LauncherSettings settings;

    ExportPrompt(LauncherSettings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AlertDialog dialog = (new android.app.AlertDialog.Builder(this.settings.context)).create();
        dialog.setTitle(this.settings.getResources().getString(StringResourceIds.title_dialog_xml));
        dialog.setMessage(this.settings.getResources().getString(StringResourceIds.message_dialog_export_config));
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        dialog.setButton(-1, this.settings.getResources().getString(android.R.string.ok), new ConfirmExportClick(this));
        dialog.setButton(-2, this.settings.getResources().getString(android.R.string.cancel), new CancelExportClick(this));
        dialog.show();
        // Returning true marks the preference click as handled.
        return true;
    }
}
