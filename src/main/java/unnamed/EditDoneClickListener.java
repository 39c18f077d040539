/*
 * Empty click handler; it only holds the EditConfirmListener that installed it.
 */
package unnamed;

import android.view.View;

final class EditDoneClickListener implements View.OnClickListener {

	final EditConfirmListener parent;

	EditDoneClickListener(EditConfirmListener parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
	}
}
