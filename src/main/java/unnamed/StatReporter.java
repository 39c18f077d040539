/*
 * Singleton that decides when to send stat reports and starts each send on a new thread. It covers
 * activation retries through ActionLogTask, one DAU report per calendar day through DauLogTask,
 * and default-launcher reports through DefaultLauncherLogTask. The timing decisions read dates
 * that the tasks store in VsPreferences after the server answers, plus the default-launcher state
 * in SettingsPrefs. Each send also records an Analytics event before its thread starts.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.Locale;

public final class StatReporter {
   static final String STAT_URL = StoragePaths.imageHost + "/launcherserver/stat.php?";
   private static StatReporter instance;

   private StatReporter() {
   }

   public static StatReporter getInstance() {
      if(instance == null) {
         instance = new StatReporter();
      }

      return instance;
   }

   // resends a failed activation log if the failure happened today
   public final void checkAndSendDailyStat(Context context) {
      VsPreferences stats = VsPreferences.getInstance(context);
      Date now = new Date();
      Date lastFail = stats.getLastSendInstallUserFailTime();
      if(lastFail != null) {
         // Same day means same day of month and same month; the year is not compared. A retry
         // sends the app's build id as before and the current version code as after. A failure
         // from another day is cleared without resending.
         if(lastFail.getDate() == now.getDate() && lastFail.getMonth() == now.getMonth()) {
            this.sendActionLog(context, WallpaperExApp.getInstance3().getBuildId(), AppPaths.versionCode, stats);
         } else {
            stats.setLastSendInstallUserFailTime(null);
         }
      }

   }

   public final void sendActionLog(Context context, int before, int after, VsPreferences stats) {
      Analytics.onEvent(context, "43", "激活");
      Thread thread = new Thread(new ActionLogTask(this, context, before, after, stats));
      thread.start();
   }

   public final void sendDauLogIfNeeded(Context context) {
      VsPreferences stats = VsPreferences.getInstance(context);
      Date now = new Date();
      Date lastDau = stats.getLastRecordDauTime();
      int buildId = AppPaths.versionCode;
      if(lastDau != null) {
         // Sends when no DAU time is stored or the stored one is on another day, for example last
         // sent on the 3rd and now the 4th. The time is stored only after an "ok" reply, so calls
         // on the same day keep resending until one succeeds.
         if(lastDau.getDate() != now.getDate() || lastDau.getMonth() != now.getMonth()) {
            this.sendDauLog(context, buildId, stats);
         }
      } else {
         this.sendDauLog(context, buildId, stats);
      }

   }

   private void sendDauLog(Context context, int buildId, VsPreferences stats) {
      Analytics.onEvent(context, "43", "DAU");
      Thread thread = new Thread(new DauLogTask(this, context, buildId, stats));
      thread.start();
      // When this app is the default home launcher, each DAU send also reports flag 0.
      if(HomeLauncherUtils.isDefaultLauncher(context)) {
         this.sendDefaultLauncherStat(context, AppPaths.versionCode, Locale.getDefault().getLanguage(), SettingsPrefs.getInstance(context), 0);
      }

   }

   public final void sendDefaultLauncherStatIfNeeded(Context context) {
      SettingsPrefs settings = SettingsPrefs.getInstance(context);
      // The stored flag is seeded with the current system state, so if the launcher is already
      // default when first checked, no flag-1 report is sent.
      if(!settings.hasDefaultLauncher().booleanValue()) {
         settings.setDefaultLauncher(Boolean.valueOf(HomeLauncherUtils.isDefaultLauncher(context)));
      }

      if(HomeLauncherUtils.isDefaultLauncher(context)) {
         // The launcher newly became default, so both flag 1 and flag 0 are reported. The stored
         // flag turns true only after the flag-1 reply says "ok".
         if(!settings.isDefaultLauncher().booleanValue()) {
            this.sendDefaultLauncherStat(context, AppPaths.versionCode, Locale.getDefault().getLanguage(), settings, 1);
            this.sendDefaultLauncherStat(context, AppPaths.versionCode, Locale.getDefault().getLanguage(), settings, 0);
         }
      } else if(settings.isDefaultLauncher().booleanValue()) {
         // Losing default status resets the stored flag without a report, so becoming default
         // again sends flag 1 again.
         settings.setDefaultLauncher(Boolean.valueOf(false));
      }

   }

   private void sendDefaultLauncherStat(Context context, int buildId, String language, SettingsPrefs settings, int defaultLauncherFlag) {
      // A flag other than 0 or 1 gets no Analytics event but still sends the request.
      if(defaultLauncherFlag == 0) {
         Analytics.onEvent(context, "46", "每日活跃用户中默认桌面数");
      } else if(defaultLauncherFlag == 1) {
         Analytics.onEvent(context, "45", "用户设为默认桌面的次数");
      }

      Thread thread = new Thread(new DefaultLauncherLogTask(this, context, buildId, language, defaultLauncherFlag, settings));
      thread.start();
   }
}
