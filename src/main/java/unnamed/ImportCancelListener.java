/*
 * Cancel button of the import confirmation dialog; it does nothing, and the alert dialog dismisses
 * itself when the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class ImportCancelListener implements DialogInterface.OnClickListener {
    final ImportConfigClickListener parent;

    ImportCancelListener(ImportConfigClickListener importConfigClickListener) {
        this.parent = importConfigClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
