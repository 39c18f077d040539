/*
 * Restores the rename field to the item's current title and places the cursor after its last
 * character.
 */
package unnamed;

import android.view.View;

final class ResetTextClickListener implements View.OnClickListener {
    final RenameDialogHelper holder;

    ResetTextClickListener(RenameDialogHelper renameDialogHelper) {
        this.holder = renameDialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Needs a non-null renameItem, which holds only until dismiss clears it.
        this.holder.editText.setText(this.holder.launcher.renameItem.title);
        this.holder.editText.setSelection(this.holder.launcher.renameItem.title.length());
    }
}
