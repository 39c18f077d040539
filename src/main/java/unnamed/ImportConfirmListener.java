/*
 * OK handler of the import dialog; it starts a DbImportTask on the settings activity, reached
 * through the listener that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ImportConfirmListener implements DialogInterface.OnClickListener {
    final ImportConfigClickListener parent;

    ImportConfirmListener(ImportConfigClickListener importConfigClickListener) {
        this.parent = importConfigClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new task object is created on every press.
        new DbImportTask(this.parent.activity, (byte) 0).execute(new Void[0]);
    }
}
