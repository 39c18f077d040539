/*
 * OK button of the copy confirmation dialog: starts copying the chosen entry through the
 * controller, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CopyHomeConfirmListener implements
        DialogInterface.OnClickListener {

    final CopyHomeClickListener parent;

    private final int position;

    CopyHomeConfirmListener(CopyHomeClickListener controller, int index) {
        parent = controller;
        this.position = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Reaches the controller through the click listener that built this dialog.
        parent.controller.startCopy(position, false);
        dialog.dismiss();
    }
}
