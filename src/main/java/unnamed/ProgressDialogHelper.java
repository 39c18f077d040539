/*
 * Shared teardown for dialog id 4, reached from both its cancel and OK listeners.
 */
package unnamed;

import android.widget.EditText;

final class ProgressDialogHelper {
	EditText input;
	final Launcher launcher;

	private ProgressDialogHelper(Launcher launcher) {
		this.launcher = launcher;
	}

	ProgressDialogHelper(Launcher launcher, byte ignored) {
		this(launcher);
	}

	final void cancelProgress() {
		launcher.workspace.hideOverlay();
		try {
			launcher.dismissDialog(4);
		} catch (Exception e) {
		}
		// These resets run whether or not the dismiss attempt threw.
		launcher.dialogOpen = false;
		launcher.progressHelper = null;
	}
}
