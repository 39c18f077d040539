/*
 * Handler that, on any message, redraws a DownloadDialog's texts from its progress bar: current
 * and total sizes, and a whole percentage. The dialog is held weakly, so a queued message does not
 * keep a closed dialog alive and is dropped once it is collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.vslib.download.DownloadDialog;

import java.lang.ref.WeakReference;

public final class DownloadDialogHandler extends Handler {
    private final WeakReference<DownloadDialog> dialogRef;

    public DownloadDialogHandler(DownloadDialog d) {
        this.dialogRef = new WeakReference(d);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        DownloadDialog dialog = this.dialogRef.get();
        if (dialog != null) {
            int current = DownloadDialog.getProgressBar(dialog).getProgress();
            int total = DownloadDialog.getProgressBar(dialog).getMax();
            // In "%1s/%2s" the digits are minimum widths, not argument positions.
            DownloadDialog.getDetailText(dialog).setText(String.format("%1s/%2s", new Object[]{CommonUtils.formatFileSize(current), CommonUtils.formatFileSize(total)}));
            // Truncated percentage: progress 512 of max 2048 gives 0.25 × 100 = 25, shown as
            // "25%"; with max 0 and progress 0, 0/0 is NaN, which the int cast turns into 0.
            DownloadDialog.getStatusText(dialog).setText(new StringBuilder(String.valueOf((int) ((((double)current) / ((double) total)) * 100.0d))).append("%").toString());
        }
    }
}
