/*
 * When a dialog is cancelled, for example with the back key, the rename helper's dismiss runs,
 * which unlocks orientation and clears the launcher's rename state.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    final RenameDialogHelper holder;

    DialogCancelListener2(RenameDialogHelper renameDialogHelper) {
        this.holder = renameDialogHelper;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        this.holder.dismiss();
    }
}
