/*
 * Moves a running download from its dialog into a notification: it shows the notification, pushes
 * the current percentage, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.baidu.vslib.download.DownloadDialog;

public final class DownloadDialogClickListener implements View.OnClickListener {
    final DownloadDialog dialog;

    public DownloadDialogClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DownloadDialog.getDownloadManager(this.dialog).showNotification(DownloadDialog.getDownloadInfo(this.dialog));
        // The percentage is progress divided by max, times 100, cut down to an int; for example,
        // 37 of 120 gives 30.83, which is sent as 30.
        DownloadDialog.getDownloadManager(this.dialog).updateProgress(DownloadDialog.getDownloadInfo(this.dialog), (int) (((double) DownloadDialog.getProgressBar(this.dialog).getProgress() / ((double) DownloadDialog.getProgressBar(this.dialog).getMax())) * 100.0d));
        DownloadDialog.dismiss(this.dialog);
    }
}
