/*
 * On dismiss, dismisses the shared dialog again only if pendingDismiss is set and the dialog still
 * shows, then always clears pendingDismiss.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoSetDialogDismissListener implements
		DialogInterface.OnDismissListener {
	final AutoSetDialog dialog;

	AutoSetDialogDismissListener(AutoSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (this.dialog.pendingDismiss
				&& this.dialog.shownDialog != null
				&& this.dialog.shownDialog.isShowing()) {
			this.dialog.shownDialog.dismiss();
		}

		this.dialog.pendingDismiss = false;
	}
}
