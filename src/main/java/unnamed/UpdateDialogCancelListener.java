package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.vslib.update.UpdateDialog;

public final class UpdateDialogCancelListener implements View.OnClickListener {
  final UpdateDialog dialog;
  
  public UpdateDialogCancelListener(UpdateDialog dialog) {
    this.dialog = dialog;
  }
  
  /**
   * Asks the update service to stop the download, then finishes the dialog without handing
   * progress to a notification.
   */
  public final void onClick(View view) {
    Intent intent = new Intent("com.baidu.vslib.update.update_service.stop_update");
    intent.putExtra("com.baidu.vslib.update.intent_extra.packageName", UpdateDialog.getPackageName(dialog));
    dialog.sendBroadcast(intent);
    UpdateDialog.markFinished(dialog);
    dialog.finish();
  }
}
