/*
 * Builds and shows a spinner progress dialog on the UI thread and stores it in the controller's
 * progressDialog field, replacing any earlier reference. setCancelable(false) keeps the back key
 * from closing it.
 */
package unnamed;

import android.app.ProgressDialog;

final class CopyHomeProgressRunnable implements Runnable {

    final CopyHomePostRunnable owner;

    CopyHomeProgressRunnable(CopyHomePostRunnable runnable) {
        owner = runnable;
    }

    @Override
    public final void run() {
        owner.owner.progressDialog = new ProgressDialog(owner.owner.context);
        owner.owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        owner.owner.progressDialog.setMessage(owner.owner.context.getResources().getString(StringResourceIds.home_copying));
        owner.owner.progressDialog.setIndeterminate(false);
        owner.owner.progressDialog.setCancelable(false);
        owner.owner.progressDialog.show();

    }
}
