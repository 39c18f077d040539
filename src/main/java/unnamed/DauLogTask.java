/*
 * Sends the daily-active-user stat request on its own thread. The request carries the device
 * parameters, build id, default-locale language and action=1.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Date;
import java.util.Locale;

final class DauLogTask implements Runnable {
   private final int buildId;
   private final Context context;
   private final VsPreferences stats;
   final StatReporter owner;

   DauLogTask(StatReporter owner, Context context, int buildId, VsPreferences stats) {
      this.owner = owner;
      this.context = context;
      this.buildId = buildId;
      this.stats = stats;
   }

   @Override
   public final void run() {
      try {
         String baseUrl = StatReporter.STAT_URL + DeviceUuid.getDeviceParams(this.context);
         String url = new StringBuilder(baseUrl)
               .append(String.format("buildid=%d&language=%s&from=3&action=1", Integer.valueOf(this.buildId), Locale.getDefault().getLanguage()))
               .toString();
         String result = HttpHelper.httpGet(url);
         // Any reply containing "ok" counts as success, and only then is the DAU time recorded.
         // After a failure StatReporter.sendDauLogIfNeeded sends again on its next call.
         // Exceptions are ignored.
         if(result.contains("ok")) {
            this.stats.setLastRecordDauTime(new Date());
         }

         Log.i("sendDauLog-------------------------", result);
      } catch (Exception e) {
      }

   }
}
