/*
 * When the new-folder dialog shows, notifies the workspace, focuses the name field and asks for
 * the soft keyboard.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardListener implements DialogInterface.OnShowListener {
    final ProgressDialogHelper owner;

    ShowKeyboardListener(ProgressDialogHelper progressDialogHelper) {
        this.owner = progressDialogHelper;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        this.owner.launcher.workspace.notifyDialogShown();
        // The field is focused first because showSoftInput acts on the view that currently has
        // focus.
        this.owner.input.requestFocus();
        ((InputMethodManager) this.owner.launcher.getSystemService("input_method")).showSoftInput(this.owner.input, 0);
    }
}
