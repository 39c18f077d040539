/*
 * Keeps install and anti-cheating report state in a private SharedPreferences file: the last
 * report time, the first install version and time, and the ischeck flag. Dates are stored as
 * "yyyy-MM-dd HH:mm:ss" strings through dateFormat, which AntiCheatingTask also uses directly.
 * sendAntiCheatingLog starts a thread running AntiCheatingTask, which reads and updates these
 * values. Writes use commit, so each setter returns only after the value is saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class InstallInfoStore implements SharedPreferences.OnSharedPreferenceChangeListener {
   static final String antiCheatingUrl = StoragePaths.imageHost + "/photos/LOGIC/misc/anti_cheating.php?";
   final Context context;
   /**
    * The getter and setter for each date key must share this pattern, or parsing returns null. The
    * default locale and time zone apply.
    */
   final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   private final SharedPreferences prefs;

   public InstallInfoStore(Context context) {
      // The application context is held so this store does not keep an activity alive.
      this.context = context.getApplicationContext();
      this.prefs = this.context.getSharedPreferences("com.baidu.wallpaperex.sxe", Context.MODE_PRIVATE);
      this.prefs.registerOnSharedPreferenceChangeListener(this);
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
   }

   public final Date getLastSendSxeLogTime() {
      Date date = null;

      try {
         // A missing key falls back to a fixed past timestamp, so the first read returns an old
         // date. Only unparseable stored text yields null.
         String text = this.prefs.getString("last_send_sxe_log_time", "2012-10-01 00:00:00");
         date = this.dateFormat.parse(text);
      } catch (ParseException e) {
      }

      return date;
   }

   public final void setLastSendSxeLogTime(Date date) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("last_send_sxe_log_time", this.dateFormat.format(date));
      editor.commit();
   }

   public final String getFirstInstallVersion() {
      // An empty string means not yet recorded; AntiCheatingTask then fills both first-install
      // values.
      return this.prefs.getString("first_install_version", "");
   }

   public final void setFirstInstallVersion(String version) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("first_install_version", version);
      editor.commit();
   }

   public final String getFirstInstallTime() {
      return this.prefs.getString("first_install_time", "");
   }

   public final void setFirstInstallTime(Date date) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putString("first_install_time", this.dateFormat.format(date));
      editor.commit();
   }

   public final void setIsCheck(String isCheck) {
      this.prefs.edit().putString("ischeck", isCheck).commit();
   }

   public final String getIsCheck() {
      // Defaults to "no"; only the exact value "yes" adds the ischeck parameter to the next
      // report.
      return this.prefs.getString("ischeck", "no");
   }

   public final void sendAntiCheatingLog(String encryptKey) {
      Thread thread = new Thread(new AntiCheatingTask(this, encryptKey));
      thread.start();
   }
}
