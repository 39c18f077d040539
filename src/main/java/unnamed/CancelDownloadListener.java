/*
 * Progress-dialog cancel listener: it sets the task's cancelled flag, which stops downloadApk's
 * copy loop at its next check.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnClickListener
{
    final ApkDownloadTask task;

    CancelDownloadListener(ApkDownloadTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        task.cancelled = true;
    }
}
