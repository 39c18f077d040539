/*
 * Stop button handler: sets the cancelled flag on the download's task, then dismisses the dialog
 * immediately without waiting.
 */
package unnamed;

import android.view.View;

import com.baidu.vslib.download.DownloadDialog;

public final class DownloadDialogStopListener implements View.OnClickListener {
  final DownloadDialog dialog;
  
  public DownloadDialogStopListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }
  
  public final void onClick(View view) {
    DownloadDialog.getDownloadInfo(dialog).task.cancelled = true;
    DownloadDialog.dismiss(dialog);
  }
}
