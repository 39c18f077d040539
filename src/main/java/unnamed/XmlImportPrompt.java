/*
 * Preference click handler that asks for confirmation before an import. It builds an alert dialog
 * whose title and message come from the settings resources. OK runs ConfirmImportClick and Cancel
 * runs CancelImportClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.preference.Preference;

final class XmlImportPrompt implements Preference.OnPreferenceClickListener {
    final LauncherSettings settings;

    XmlImportPrompt(LauncherSettings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AlertDialog dialog = (new android.app.AlertDialog.Builder(this.settings.context)).create();
        dialog.setTitle(this.settings.getResources().getString(StringResourceIds.title_dialog_xml));
        dialog.setMessage(this.settings.getResources().getString(StringResourceIds.message_dialog_import));
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        dialog.setButton(-1, this.settings.getResources().getString(android.R.string.ok), new ConfirmImportClick(this));
        dialog.setButton(-2, this.settings.getResources().getString(android.R.string.cancel), new CancelImportClick(this));
        dialog.show();
        // Returning true marks the preference click as handled.
        return true;
    }
}
