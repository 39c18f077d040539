/*
 * Handles the restart broadcast by checking that the wallpaper service is running and then
 * starting the push service with an intent limited to this package. Broadcasts with any other
 * action are only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestartAlertReceiver extends BroadcastReceiver
{
  private final String logTag = "AlertReceiver";
  private final String restartAction = "com.baidu.wallpaper.restart";

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    DebugLog.logInfo("AlertReceiver", "get receiver");
    DebugLog.logInfo("AlertReceiver", paramIntent.getAction().toString());
    DebugLog.info("restart", "AlertReceiver receive");
    if (paramIntent.getAction().equals("com.baidu.wallpaper.restart"))
    {
      DebugLog.logInfo("AlertReceiver", "StartService");
      WallpaperServiceHelper.ensureWallpaperService(paramContext);
      // getInstance runs before the static isEnabled call, so the store is created with this
      // context first.
      PreferenceStore.getInstance(paramContext);
      PreferenceStore.isEnabled();
      DebugLog.info("PUSH", "startPushService");
      try
      {
        // setPackage limits the start to this app's own service; any exception from starting it is
        // ignored.
        paramContext.startService(new Intent("com.baidu.vs.video.push.intent.START_SERVICEEX").setPackage(paramContext.getPackageName()));
      }
      catch (Exception localException)
      {
      }
    }
  }
}
