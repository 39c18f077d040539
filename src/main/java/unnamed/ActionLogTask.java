/*
 * Sends one activation stat request on its own thread and records the outcome in VsPreferences.
 * The request carries the stat endpoint, the device parameters and the before and after build
 * numbers. A reply of exactly "ok" clears the stored failure time. Any other reply, or any
 * exception, stores the current time, and StatReporter.checkAndSendDailyStat reads that time to
 * decide whether to retry the same day.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Date;

final class ActionLogTask implements Runnable {
   private final int after;
   private final int before;
   private final Context context;
   private final VsPreferences stats;
   final StatReporter owner;

   ActionLogTask(StatReporter owner, Context context, int before, int after, VsPreferences stats) {
      this.owner = owner;
      this.context = context;
      this.before = before;
      this.after = after;
      this.stats = stats;
   }

   @Override
   public final void run() {
      try {
         String url = StatReporter.STAT_URL + DeviceUuid.getDeviceParams(this.context)
               + String.format("before=%d&after=%d&from=3&action=0", Integer.valueOf(this.before), Integer.valueOf(this.after));
         String result = HttpHelper.httpGet(url);
         if(result.equals("ok")) {
            this.stats.setLastSendInstallUserFailTime(null);
         } else {
            this.stats.setLastSendInstallUserFailTime(new Date());
         }

         Log.i("sendLogStat-------------------------", result);
      } catch (Exception e) {
         this.stats.setLastSendInstallUserFailTime(new Date());
      }

   }
}
