/*
 * Negative-button handler of the delete dialog; it returns at once, so cancelling deletes nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelListener2 implements DialogInterface.OnClickListener {

	final DeleteClickListener2 owner;

	DeleteCancelListener2(DeleteClickListener2 owner) {
		super();
		this.owner = owner;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		return;
	}
	
}
