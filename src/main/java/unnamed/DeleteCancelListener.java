/*
 * Negative button of the delete dialog: it does nothing, so the selection and stored records stay
 * unchanged.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

	final DeleteClickListener parent;

	DeleteCancelListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {

	}
}
