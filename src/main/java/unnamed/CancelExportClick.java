/*
 * Cancel handler for the export dialog. It runs no code, so pressing the button only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelExportClick implements DialogInterface.OnClickListener {
    final ExportPrompt parent;

    CancelExportClick(ExportPrompt parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
