/*
 * Applies the update service's download broadcasts to the dialog, only when their package extra
 * matches the dialog's package. A value broadcast moves the progress, a max broadcast sets the
 * bar's maximum, and a finish broadcast marks the dialog finished and closes it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.vslib.update.UpdateDialog;

/**
 * Keeps the dialog in step with the update service's broadcasts for the same package.
 */
public final class UpdateDialogReceiver extends BroadcastReceiver {
  final UpdateDialog dialog;
  
  public UpdateDialogReceiver(UpdateDialog dialog) {
    this.dialog = dialog;
  }
  
  public final void onReceive(Context context, Intent intent) {
    String packageName = intent.getStringExtra("com.baidu.vslib.update.intent_extra.packageName");
    // A broadcast with no package extra, or for another package, is ignored.
    if (packageName != null && packageName.equals(UpdateDialog.getPackageName(dialog)))
      if (intent.getAction().equals("com.baidu.vslib.update.download_dialog.value")) {
        // A missing value extra reads as 0.
        dialog.updateProgress(intent.getIntExtra("com.baidu.vslib.update.intent_extra.value", 0));
      } else if (intent.getAction().equals("com.baidu.vslib.update.download_dialog.max")) {
        UpdateDialog.setMaxProgress(dialog, intent.getIntExtra("com.baidu.vslib.update.intent_extra.value", 0));
      } else if (intent.getAction().equals("com.baidu.vslib.update.download_dialog.finish")) {
        // Marked finished before finish(), in the same order as the cancel button.
        UpdateDialog.markFinished(dialog);
        dialog.finish();
      }
  }
}
