/*
 * Routes cancellation of the progress dialog to ProgressDialogHelper.cancelProgress, the same
 * cleanup the OK button uses.
 */
package unnamed;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	final ProgressDialogHelper helper;

	ProgressCancelListener(ProgressDialogHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		helper.cancelProgress();
	}
}
