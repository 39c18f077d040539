/*
 * Refreshes an UpdateDialog's size and percent text from its progress bar whenever any message
 * arrives; the message contents are ignored. The dialog is held weakly, so pending messages do not
 * keep it alive. Once the dialog has been collected, messages are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.vslib.update.UpdateDialog;

import java.lang.ref.WeakReference;

/**
 * 更新进度句柄
 */
public final class ProgressHandler extends Handler {

    private final WeakReference dialogRef;

    /**
     * Handler's no-argument constructor binds to the calling thread's Looper. This object must
     * therefore be built on a thread that has one, and messages are handled on that thread.
     */
    public ProgressHandler(final UpdateDialog dialog) {
        this.dialogRef = new WeakReference<>(dialog);
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        final UpdateDialog dialog = (UpdateDialog) this.dialogRef.get();
        if (dialog != null) {
            final int progress = UpdateDialog.getProgressBar(dialog).getProgress();
            final int total = UpdateDialog.getProgressBar(dialog).getMax();
            // update detail and status text
            UpdateDialog.getDetailText(dialog).setText(String.format("%1s/%2s", CommonUtils.formatFileSize(progress), CommonUtils.formatFileSize(total)));
            // Computes an integer percent from double division: 512000 of 2048000 gives 25%. With
            // a max of 0 and progress 0, the division gives NaN and the cast yields 0%.
            UpdateDialog.getStatusText(dialog).setText(new StringBuilder(String.valueOf((int) ((double) progress / total * 100))).append("%").toString());
        }
    }
}
