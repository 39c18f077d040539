/*
 * Applies download broadcasts to one DownloadDialogSecond: a new progress rate, closing it, or
 * setting the file size as the progress maximum. Intents are handled only when their download id
 * extra equals the dialog's download info id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.vslib.download.DownloadDialogSecond;

public final class DownloadDialogSecondReceiver extends BroadcastReceiver {
  final DownloadDialogSecond dialog;
  
  public DownloadDialogSecondReceiver(DownloadDialogSecond dialog) {
    this.dialog = dialog;
  }
  
  public final void onReceive(Context context, Intent intent) {
    // A missing id extra reads as 0 and so matches only download id 0; any other action string
    // falls through and nothing happens.
    if (DownloadDialogSecond.getDownloadInfo(dialog).id == intent.getIntExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", 0))
      if (intent.getAction().equals("com.baidu.vslib.download.download_dialog.update_dialog_progressbar")) {
        dialog.updateProgress(intent.getIntExtra("com.baidu.vslib.download.intent_extra.rate", 0));
      } else if (intent.getAction().equals("com.baidu.vslib.download.download_dialog.finish_dialog")) {
        DownloadDialogSecond.dismiss(dialog);
      } else if (intent.getAction().equals("com.baidu.vslib.download.download_dialog.set_file_size")) {
        DownloadDialogSecond.setMaxProgress(dialog, intent.getIntExtra("com.baidu.vslib.download.intent_extra.file_size", 0));
      }  
  }
}
