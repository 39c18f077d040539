/*
 * Saves a rename: a non-empty title is written to the model item and the database, and the folder
 * icon is then updated in place or a reload is queued. Either way the rename state is reset, the
 * keyboard is toggled off and the dialog is closed.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.launcher.FolderIcon;

final class RenameConfirmListener implements View.OnClickListener {
    final RenameDialogHelper holder;
    private final Dialog dialog;

    RenameConfirmListener(RenameDialogHelper renameDialogHelper, Dialog dialog) {
        this.holder = renameDialogHelper;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RenameDialogHelper renameDialogHelper = this.holder;
        String newTitle = renameDialogHelper.editText.getText().toString();
        if (!TextUtils.isEmpty(newTitle)) {
            // The item is fetched again from the model by id, so the new title is set on the
            // instance the model holds.
            renameDialogHelper.launcher.renameItem = (LabeledItemInfo) Launcher.model.findItemById(renameDialogHelper.launcher.renameItem.id);
            renameDialogHelper.launcher.renameItem.title = newTitle;
            LauncherModel.updateItemInDatabase(renameDialogHelper.launcher, (ItemInfo) renameDialogHelper.launcher.renameItem);
            // While a folder update is already pending, a loader run picks up the new title
            // instead of editing a view.
            if (renameDialogHelper.launcher.pendingFolderUpdate) {
                Launcher.model.startLoader(false, renameDialogHelper.launcher, false, false);
            } else {
                FolderIcon folderIcon = (FolderIcon) renameDialogHelper.launcher.workspace.getViewForItem(renameDialogHelper.launcher.renameItem);
                if (folderIcon != null) {
                    folderIcon.setText(newTitle);
                    renameDialogHelper.launcher.getContentView().requestLayout();
                } else {
                    renameDialogHelper.launcher.pendingFolderUpdate = true;
                    Launcher.model.startLoader(false, renameDialogHelper.launcher, false, false);
                }
            }
        }
        // dismiss sets renameItem to null, so nothing after this point may read it.
        renameDialogHelper.dismiss();
        InputMethodManager imm = (InputMethodManager) this.holder.launcher.getSystemService("input_method");
        // Uses showFlags 0 and hideFlags 2 (HIDE_NOT_ALWAYS) on the edit field's window.
        imm.toggleSoftInputFromWindow(this.holder.editText.getWindowToken(), 0, 2);
        this.dialog.dismiss();
    }
}
