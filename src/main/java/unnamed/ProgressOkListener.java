/*
 * Routes a button click on the progress dialog to ProgressDialogHelper.cancelProgress, the same
 * cleanup cancellation uses.
 */
package unnamed;

import android.content.DialogInterface;

final class ProgressOkListener implements DialogInterface.OnClickListener {
	final ProgressDialogHelper helper;

	ProgressOkListener(ProgressDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		helper.cancelProgress();
	}
}
