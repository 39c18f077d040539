/*
 * Empty click handler; it only holds the EditClickListener that installed it.
 */
package unnamed;

import android.view.View;

final class EditButtonClickListener implements View.OnClickListener {

	final EditClickListener parent;

	EditButtonClickListener(EditClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
	}
}
