/*
 * Forwards a click on the dialog to launcher.onConfirmed, whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final Launcher launcher;

	ConfirmDialogListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		launcher.onConfirmed();
	}
}
