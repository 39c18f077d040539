/*
 * OK handler of the export dialog; it starts an XmlExportTask on the settings activity, reached
 * through the listener that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ExportConfirmListener implements DialogInterface.OnClickListener {
    final ExportConfigClickListener parent;

    ExportConfirmListener(ExportConfigClickListener exportConfigClickListener) {
        this.parent = exportConfigClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new task object is created on every press.
        new XmlExportTask(this.parent.activity, (byte) 0).execute(new Void[0]);
    }
}
