/*
 * Sends a default-launcher stat request with the build id, language and defaultLauncherFlag on its
 * own thread.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

final class DefaultLauncherLogTask implements Runnable {
   private final int buildId;
   private final Context context;
   private final int defaultLauncherFlag;
   private final String language;
   private final SettingsPrefs settings;
   final StatReporter owner;

   DefaultLauncherLogTask(StatReporter owner, Context context, int buildId, String language, int defaultLauncherFlag, SettingsPrefs settings) {
      this.owner = owner;
      this.context = context;
      this.buildId = buildId;
      this.language = language;
      this.defaultLauncherFlag = defaultLauncherFlag;
      this.settings = settings;
   }

   @Override
   public final void run() {
      try {
         String baseUrl = StatReporter.STAT_URL + DeviceUuid.getDeviceParams(this.context);
         String url = new StringBuilder(baseUrl)
               .append(String.format("buildid=%d&language=%s&defaultLauncher=%d&from=3", Integer.valueOf(this.buildId), this.language,
                     Integer.valueOf(this.defaultLauncherFlag)))
               .toString();
         String result = HttpHelper.httpGet(url);
         // Only flag 1 with a reply containing "ok" stores the launcher as default in
         // SettingsPrefs. Flag 0 is a report that changes nothing. After a failed flag-1 send the
         // stored value stays false, so StatReporter.sendDefaultLauncherStatIfNeeded sends it
         // again later.
         if(result.contains("ok") && this.defaultLauncherFlag == 1) {
            this.settings.setDefaultLauncher(Boolean.valueOf(true));
         }

         Log.i("sendDefalutLauncherLog-------------------------", result);
      } catch (Exception e) {
      }

   }
}
