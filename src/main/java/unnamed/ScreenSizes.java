/*
 * Computes target image sizes from the screen width at two divisors, 3 and 1.5, keeping a 720:1280
 * width-to-height ratio. Each of the four values is computed on its first call and then served
 * from a static field for the rest of the process, so a later change of width is not picked up.
 * WallpaperUrls puts these sizes into its request URLs.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.lang.ref.SoftReference;

public final class ScreenSizes {
   private static SoftReference bitmapCacheA = null;
   private static SoftReference bitmapCacheB = null;
   private static int cachedHeightDivLarge = 0;
   private static int cachedHeightDivSmall = 0;
   private static int cachedWidthDivLarge = 0;
   private static int cachedWidthDivSmall = 0;
   private static float largeScale = 3.0F;
   private static int reservedInt0 = 0;
   private static int reservedInt1 = 0;
   private static int reservedInt2 = 0;
   private static int reservedInt3 = 0;
   private static int reservedInt4 = 0;
   private static int reservedInt5 = 158;
   private static int reservedInt6 = 237;
   private static int reservedInt7 = 0;
   private static int reservedInt8 = 0;
   private static String reservedString0 = null;
   private static String reservedString1 = null;
   private static String reservedString2 = null;
   private static String reservedString3 = null;
   private static String reservedString4 = null;
   private static String reservedString5 = null;
   private static float smallScale = 1.5F;

   // sizes are derived from the screen width, assuming a 720x1280 aspect ratio
   public static int getWidthLarge(Context context) {
      // A cached 0 means not yet computed, so a result that truncates to 0 is recomputed on every
      // call.
      if (cachedWidthDivLarge == 0) {
         DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         // The integer part is evaluated first: a width of 1080 gives 1080*720/720 = 1080, then
         // 1080/3.0 = 360.
         cachedWidthDivLarge = (int) (metrics.widthPixels * 720 / 720 / largeScale);
      }
      return cachedWidthDivLarge;
   }

   public static int getHeightLarge(Context context) {
      if (cachedHeightDivLarge == 0) {
         DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         // For a width of 1080: 1080*1280 = 1382400, /720 = 1920 by integer division, /3.0 = 640.
         cachedHeightDivLarge = (int) (metrics.widthPixels * 1280 / 720 / largeScale);
      }

      return cachedHeightDivLarge;
   }

   public static int getWidthSmall(Context context) {
      if (cachedWidthDivSmall == 0) {
         DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         // For a width of 1080: 1080/1.5 = 720.
         cachedWidthDivSmall = (int) (metrics.widthPixels * 720 / 720 / smallScale);
      }
      return cachedWidthDivSmall;
   }

   public static int getHeightSmall(Context context) {
      if (cachedHeightDivSmall == 0) {
         DisplayMetrics metrics = context.getResources().getDisplayMetrics();
         // For a width of 1080: 1920/1.5 = 1280.
         cachedHeightDivSmall = (int) (metrics.widthPixels * 1280 / 720 / smallScale);
      }
      return cachedHeightDivSmall;
   }
}
