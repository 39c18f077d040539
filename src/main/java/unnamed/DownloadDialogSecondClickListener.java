/*
 * Click handler that hands a running download from the DownloadDialogSecond over to a notification
 * through its download manager, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.baidu.vslib.download.DownloadDialogSecond;

public final class DownloadDialogSecondClickListener implements View.OnClickListener {
  final DownloadDialogSecond dialog;
  
  public DownloadDialogSecondClickListener(DownloadDialogSecond dialog) {
    this.dialog = dialog;
  }
  
  public final void onClick(View view) {
    // Shows the notification first, then records the percent reached, then closes.
    DownloadDialogSecond.getDownloadManager(dialog).showNotification(DownloadDialogSecond.getDownloadInfo(dialog));
    // Percent is progress over max in double arithmetic, times 100, truncated: 37 of 120 gives
    // 30.83, stored as 30.
    DownloadDialogSecond.getDownloadManager(dialog).updateProgress(DownloadDialogSecond.getDownloadInfo(dialog), (int)((double)DownloadDialogSecond.getProgressBar(dialog).getProgress() / DownloadDialogSecond.getProgressBar(dialog).getMax() * 100.0D));
    DownloadDialogSecond.dismiss(dialog);
  }
}
