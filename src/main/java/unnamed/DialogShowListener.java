/*
 * When a dialog appears, reaches the workspace through the rename helper's launcher and tells it
 * that a dialog is now showing.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final RenameDialogHelper holder;

    DialogShowListener(RenameDialogHelper renameDialogHelper) {
        this.holder = renameDialogHelper;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.holder.launcher.workspace.notifyDialogShown();
    }
}
