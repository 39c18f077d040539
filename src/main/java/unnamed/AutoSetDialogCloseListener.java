/*
 * Dismisses the dialog through its shownDialog reference when a click arrives and that dialog is
 * showing; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

final class AutoSetDialogCloseListener implements View.OnClickListener {
	final AutoSetDialog dialog;

	AutoSetDialogCloseListener(AutoSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.dialog.shownDialog != null
				&& this.dialog.shownDialog.isShowing()) {
			this.dialog.shownDialog.dismiss();
		}
	}
}
