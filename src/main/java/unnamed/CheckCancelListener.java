package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the "checking" progress dialog cancels the version check, so no result is shown.
 */
final class CheckCancelListener implements DialogInterface.OnCancelListener {
    final CheckVersionTask task;

    CheckCancelListener(final CheckVersionTask task) {
        this.task = task;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        task.cancel(true);
    }
}
