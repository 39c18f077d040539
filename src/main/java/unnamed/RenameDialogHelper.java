/*
 * Holds the rename dialog's views and its launcher, which every rename listener reaches through
 * this object, and resets the launcher's rename state.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;

final class RenameDialogHelper {
    EditText editText;
    ImageView iconView;
    final Launcher launcher;

    private RenameDialogHelper(Launcher launcher) {
        this.launcher = launcher;
    }

    RenameDialogHelper(Launcher launcher, byte b) {
        this(launcher);
    }

    final void dismiss() {
        this.launcher.workspace.unlockScreenOrientation();
        // the dialog may not be showing
        try {
            // dismissDialog throws if that dialog was never shown; the exception is ignored so
            // that the two resets below still run.
            this.launcher.dismissDialog(2);
        } catch (Exception e) {
        }
        this.launcher.isRenaming = false;
        this.launcher.renameItem = null;
    }
}
