/*
 * Click handler that moves UpdateDialog's progress to a notification: it broadcasts the max, the
 * percent reached and the package name, then finishes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.vslib.update.UpdateDialog;

public final class UpdateDialogNotifyListener implements View.OnClickListener {
  final UpdateDialog dialog;
  
  public UpdateDialogNotifyListener(UpdateDialog dialog) {
    this.dialog = dialog;
  }
  
  public final void onClick(View view) {
    Intent intent = new Intent("com.baidu.vslib.update.update_service.show_notification");
    intent.putExtra("com.baidu.vslib.update.intent_extra.max", UpdateDialog.getMaxProgress(dialog));
    // Percent is progress over max times 100, truncated: 45 of 60 gives 75.
    intent.putExtra("com.baidu.vslib.update.intent_extra.percent", (int)((double)UpdateDialog.getProgressBar(dialog).getProgress() / UpdateDialog.getMaxProgress(dialog) * 100.0D));
    intent.putExtra("com.baidu.vslib.update.intent_extra.packageName", UpdateDialog.getPackageName(dialog));
    dialog.sendBroadcast(intent);
    dialog.finish();
  }
}
