/*
 * Builds signed image request URLs for a source image at a screen-derived size and the given
 * quality, 60 by default. Each URL carries the target size, a time in seconds corrected toward the
 * server clock, and a signature hashed from a key string, that time and the source. src is
 * appended last, without encoding.
 */
package unnamed;

import android.content.Context;

public final class WallpaperUrls {
   public static final String appName = AppPaths.channel;
   private static final String baseUrl = "http://app.image.example/timg?list&appname=wallpaper&channelid=" + appName;
   public static int quality = 60;

   public static String buildSmallUrl(String src, Context context) {
      StringBuilder builder = (new StringBuilder(String.valueOf(baseUrl))).append("&size=f");
      // Uses the divisor-3 sizes from ScreenSizes, for example 360_640 on a 1080-wide screen.
      builder = builder.append(ScreenSizes.getWidthLarge(context));
      builder = builder.append("_");
      builder = builder.append(ScreenSizes.getHeightLarge(context));
      builder = builder.append("&quality=");
      builder = builder.append(quality);
      // the same timestamp must be used for "sec" and for the signature
      long time = getServerTime();
      builder = builder.append("&sec=");
      builder = builder.append(time);
      builder = builder.append("&di=");
      builder = builder.append(FileNameUtils.hash("YOUR_SIGN_KEY" + time + src));
      builder = builder.append("&src=");
      return builder.append(src).toString();
   }

   public static String buildLargeUrl(String src, Context context) {
      StringBuilder builder = (new StringBuilder(String.valueOf(baseUrl))).append("&size=f");
      // Uses the divisor-1.5 sizes, for example 720_1280 on a 1080-wide screen.
      builder = builder.append(ScreenSizes.getWidthSmall(context));
      builder = builder.append("_");
      builder = builder.append(ScreenSizes.getHeightSmall(context));
      builder = builder.append("&quality=");
      builder = builder.append(quality);
      // the same timestamp must be used for "sec" and for the signature
      long time = getServerTime();
      builder = builder.append("&sec=");
      builder = builder.append(time);
      builder = builder.append("&di=");
      builder = builder.append(FileNameUtils.hash("YOUR_SIGN_KEY" + time + src));
      builder = builder.append("&src=");
      return builder.append(src).toString();
   }

   // local time in seconds, corrected by the stored gap to the server time
   private static long getServerTime() {
      long time = 0L;

      try {
         // If reading the stored gap throws, the gap stays 0 and plain device time is used.
         time = UpdatePrefs.getInstance().getLong(UpdatePrefs.keyTimeGap);
      } catch (Exception e) {
      }

      // The gap is added as seconds: a device clock of 5,000,000 ms gives 5000, and a gap of 30
      // makes 5030.
      return time + System.currentTimeMillis() / 1000L;
   }
}
