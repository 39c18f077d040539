package unnamed;

import android.view.View;

import com.baidu.vslib.download.DownloadDialogSecond;

public final class DownloadDialogSecondClickListener implements View.OnClickListener {
  final DownloadDialogSecond dialog;
  
  public DownloadDialogSecondClickListener(DownloadDialogSecond dialog) {
    this.dialog = dialog;
  }
  
  public final void onClick(View view) {
    // Stops first, then records the percent reached, then closes.
    DownloadDialogSecond.getDownloadManager(dialog).stopDownload(DownloadDialogSecond.getDownloadInfo(dialog));
    // Floating-point division, truncated. 350 of 1000 gives 35. A zero max throws no exception.
    DownloadDialogSecond.getDownloadManager(dialog).updateDownloadProgress(DownloadDialogSecond.getDownloadInfo(dialog), (int)((double)DownloadDialogSecond.getProgressBar(dialog).getProgress() / DownloadDialogSecond.getProgressBar(dialog).getMax() * 100.0D));
    DownloadDialogSecond.dismiss(dialog);
  }
}
