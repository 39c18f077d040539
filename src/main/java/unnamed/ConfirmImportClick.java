/*
 * OK handler for the dialog built by XmlImportPrompt. It starts an XmlImportTask with the dialog
 * owner's LauncherSettings.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmImportClick implements DialogInterface.OnClickListener {
    final XmlImportPrompt parent;

    ConfirmImportClick(XmlImportPrompt parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new unnamed.XmlImportTask(this.parent.settings, (byte)0)).execute(new Void[0]);
    }
}
