/*
 * Negative button of the copy confirmation dialog: it only dismisses the dialog, so no copy
 * starts.
 */
package unnamed;

import android.content.DialogInterface;

final class CopyHomeCancelListener implements
        DialogInterface.OnClickListener {

    final CopyHomeClickListener parent;

    CopyHomeCancelListener(CopyHomeClickListener controller) {
        parent = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
