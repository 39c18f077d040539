/*
 * Cancel button of the rename dialog: the rename state is reset without saving, the keyboard is
 * toggled off and the dialog is closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RenameDismissListener implements View.OnClickListener {
    final RenameDialogHelper holder;
    private final Dialog dialog;

    RenameDismissListener(RenameDialogHelper renameDialogHelper, Dialog dialog) {
        this.holder = renameDialogHelper;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.dismiss();
        // Uses the same keyboard toggle as the confirm path, with showFlags 0 and hideFlags 2.
        InputMethodManager imm = (InputMethodManager) this.holder.launcher.getSystemService("input_method");
        imm.toggleSoftInputFromWindow(this.holder.editText.getWindowToken(), 0, 2);
        this.dialog.dismiss();
    }
}
