/*
 * Closes the dialog on any click, ignoring which button was pressed and leaving launcher state
 * untouched.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final Launcher launcher;

    DismissDialogListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
