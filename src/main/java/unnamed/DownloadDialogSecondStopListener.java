/*
 * Stop button handler: sets the download task's cancelled flag and dismisses the dialog at once,
 * without waiting for the task to stop.
 */
package unnamed;

import android.view.View;

import com.baidu.vslib.download.DownloadDialogSecond;

public final class DownloadDialogSecondStopListener implements View.OnClickListener {
  final DownloadDialogSecond dialog;
  
  public DownloadDialogSecondStopListener(DownloadDialogSecond dialog) {
    this.dialog = dialog;
  }
  
  public final void onClick(View view) {
    DownloadDialogSecond.getDownloadInfo(dialog).task.cancelled = true;
    DownloadDialogSecond.dismiss(dialog);
  }
}
