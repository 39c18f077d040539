package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.vslib.update.UpdateService;

/**
 * Takes the update dialog's requests for the same package: show or hide the progress
 * notification, or stop the download.
 */
public final class UpdateServiceReceiver extends BroadcastReceiver {
  final UpdateService service;
  
  public UpdateServiceReceiver(UpdateService service) {
    this.service = service;
  }
  
  public final void onReceive(Context context, Intent intent) {
    if (UpdateService.getPackageName(service).equals(intent.getStringExtra("com.baidu.vslib.update.intent_extra.packageName")))
      if (intent.getAction().equals("com.baidu.vslib.update.update_service.show_notification")) {
        // Without a percent extra the bar stays empty until the next progress update.
        UpdateService.showNotification(service, intent.getIntExtra("com.baidu.vslib.update.intent_extra.max", 0),
            intent.getIntExtra("com.baidu.vslib.update.intent_extra.percent", 0));
      } else if (intent.getAction().equals("com.baidu.vslib.update.update_service.hide_notification")) {
        UpdateService.dismissNotification(service);
      } else if (intent.getAction().equals("com.baidu.vslib.update.update_service.stop_update")) {
        UpdateService.setCancelled(service, true);
      }
  }
}
