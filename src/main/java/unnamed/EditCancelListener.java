/*
 * Negative button of the edit delete dialog: it does nothing, so the selection stays as it was.
 */
package unnamed;

import android.content.DialogInterface;

final class EditCancelListener implements DialogInterface.OnClickListener {

	final EditClickListener parent;

	EditCancelListener(EditClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {

	}
}
