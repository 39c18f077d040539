/*
 * Listener for the progress dialog's first button; the empty onClick lets the dialog close while
 * the task keeps downloading.
 */
package unnamed;

import android.content.DialogInterface;

final class HideProgressListener implements DialogInterface.OnClickListener
{
    final ApkDownloadTask task;

    HideProgressListener(ApkDownloadTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int arg1)
    {
    }
}
