package unnamed;

import android.os.Build;

import java.net.URLEncoder;
import java.util.Date;
import java.util.Locale;

final class AntiCheatingTask implements Runnable {
   private final String encryptKey;
   private final boolean updateLastSend;
   final InstallInfoStore store;

   AntiCheatingTask(InstallInfoStore store, String encryptKey) {
      this.store = store;
      // Always true here, so every run records the send time before any network work.
      this.updateLastSend = true;
      this.encryptKey = encryptKey;
   }

   @Override
   public final void run() {
      try {
         if(this.updateLastSend) {
            this.store.setLastSendSxeLogTime(new Date());
         }

         // Dots become underscores, so "4.1.2" is sent as "4_1_2".
         String osVersion = Build.VERSION.RELEASE.replace(".", "_");
         String machine = new StringBuilder(String.valueOf(Build.MODEL)).append("-").append(Build.PRODUCT).toString();
         String firstInstallTime = this.store.getFirstInstallTime();
         String firstInstallVersion = this.store.getFirstInstallVersion();
         // If either first-install value is empty, both are replaced by the current time and
         // version name and saved, so later reports repeat these same values.
         if("".equals(firstInstallTime) || "".equals(firstInstallVersion)) {
            Date now = new Date();
            firstInstallTime = this.store.dateFormat.format(now);
            firstInstallVersion = AppPaths.versionName;
            this.store.setFirstInstallTime(now);
            this.store.setFirstInstallVersion(firstInstallVersion);
         }

         StringBuilder urlBuilder = new StringBuilder(InstallInfoStore.antiCheatingUrl)
               .append("appname=" + URLEncoder.encode("wallpaperex", "UTF-8"));
         StringBuilder params = new StringBuilder(DeviceUuid.getDeviceParams(this.store.context));
         params.append("&buildid=" + AppPaths.versionCode)
               .append("&appversion=" + URLEncoder.encode(AppPaths.versionName))
               .append("&os=android")
               .append("&osversion=" + osVersion)
               .append("&machine=" + URLEncoder.encode(machine, "UTF-8"))
               .append("&language=" + URLEncoder.encode(Locale.getDefault().getLanguage(), "UTF-8"))
               .append("&first_install_version=" + URLEncoder.encode(firstInstallVersion, "UTF-8"))
               .append("&first_install_time=" + URLEncoder.encode(firstInstallTime, "UTF-8"));
         // ischeck is only sent when the stored flag is exactly "yes". The flag is reset to "no"
         // once the request returns without throwing.
         if(this.store.getIsCheck().equals("yes")) {
            params.append("&ischeck=" + URLEncoder.encode(this.store.getIsCheck()));
         }

         // the parameters are sent encrypted in the "pack" argument
         HttpHelper.httpGet(urlBuilder.append("&pack="
               + URLEncoder.encode(DesEncryptor.encryptDes(FileNameUtils.hash(this.encryptKey), params.toString().replace(" ", "_").getBytes()), "UTF-8"))
               .toString());
         this.store.setIsCheck("no");
      } catch (Exception e) {
      }

   }
}
