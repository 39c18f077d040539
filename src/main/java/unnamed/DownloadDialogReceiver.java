/*
 * Applies download broadcasts to one DownloadDialog: a new progress rate, closing the dialog, or
 * setting the file size as the progress maximum. Only intents whose download id extra equals the
 * dialog's download info id are acted on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.vslib.download.DownloadDialog;

public final class DownloadDialogReceiver extends BroadcastReceiver {
  final DownloadDialog dialog;
  
  public DownloadDialogReceiver(DownloadDialog dialog) {
    this.dialog = dialog;
  }
  
  public final void onReceive(Context context, Intent intent) {
    // A missing id extra reads as 0, so it matches only a download whose id is 0; actions other
    // than the three below are ignored.
    if (DownloadDialog.getDownloadInfo(dialog).id == intent.getIntExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", 0))
      if (intent.getAction().equals("com.baidu.vslib.download.download_dialog.update_dialog_progressbar")) {
        dialog.updateProgress(intent.getIntExtra("com.baidu.vslib.download.intent_extra.rate", 0));
      } else if (intent.getAction().equals("com.baidu.vslib.download.download_dialog.finish_dialog")) {
        DownloadDialog.dismiss(dialog);
      } else if (intent.getAction().equals("com.baidu.vslib.download.download_dialog.set_file_size")) {
        DownloadDialog.setMaxProgress(dialog, intent.getIntExtra("com.baidu.vslib.download.intent_extra.file_size", 0));
      }  
  }
}
