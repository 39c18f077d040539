/*
 * OK handler for the dialog built by ExportPrompt. It starts a DbExportTask with the dialog
 * owner's LauncherSettings.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmExportClick implements DialogInterface.OnClickListener {
    final ExportPrompt parent;

    ConfirmExportClick(ExportPrompt parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new unnamed.DbExportTask(this.parent.settings, (byte)0)).execute(new Void[0]);
    }
}
