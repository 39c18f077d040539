/*
 * Cancel handler for the import dialog. It runs no code, so pressing the button only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelImportClick implements DialogInterface.OnClickListener {
    final XmlImportPrompt parent;

    CancelImportClick(XmlImportPrompt parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
