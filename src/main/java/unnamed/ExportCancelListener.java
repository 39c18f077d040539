/*
 * Cancel button of the export confirmation dialog; it does nothing, and the alert dialog dismisses
 * itself when the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class ExportCancelListener implements DialogInterface.OnClickListener {
    final ExportConfigClickListener parent;

    ExportCancelListener(ExportConfigClickListener exportConfigClickListener) {
        this.parent = exportConfigClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
