/*
 * Handler that refreshes a DownloadDialogSecond's detail and status texts from its progress bar on
 * every message. It holds the dialog weakly, so a message arriving after the dialog is collected
 * changes nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.vslib.download.DownloadDialogSecond;

import java.lang.ref.WeakReference;

public final class DownloadDialogSecondHandler extends Handler {
    private final WeakReference<DownloadDialogSecond> secondRef;

    public DownloadDialogSecondHandler(DownloadDialogSecond d) {
        this.secondRef = new WeakReference(d);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        DownloadDialogSecond second = this.secondRef.get();
        if (second != null) {
            int current = DownloadDialogSecond.getProgressBar(second).getProgress();
            int total = DownloadDialogSecond.getProgressBar(second).getMax();
            DownloadDialogSecond.getDetailText(second).setText(String.format("%1s/%2s", new Object[]{CommonUtils.formatFileSize(current), CommonUtils.formatFileSize(total)}));
            // Same arithmetic as the detail line: progress 300 of max 1200 is 0.25 × 100 = 25,
            // giving "25%", with any fraction of a percent dropped.
            DownloadDialogSecond.getStatusText(second).setText(new StringBuilder(String.valueOf((int) ((((double)current) / ((double) total)) * 100.0d))).append("%").toString());
        }
    }
}
