/*
 * Screen and system dimension helpers: the full and scaled screen size as ImageCache width/height
 * pairs, the system default app icon width (cached after the first read), and the status bar
 * height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtil {
   public static int defaultSampleSize = 4;
   private static Integer cachedIconWidth = null;

   public static ImageCache getScreenSize(Context context) {
      DisplayMetrics metrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
      return new ImageCache(metrics.widthPixels, metrics.heightPixels);
   }

   public static ImageCache getScaledScreenSize(Context context, int scale) {
      ImageCache size = getScreenSize(context);
      // Integer division truncates, so 1080x1920 at scale 2 gives 540x960. A scale of 0 throws
      // ArithmeticException.
      size.height /= scale;
      size.width /= scale;
      return size;
   }

   public static int getDefaultIconWidth() {
      if(cachedIconWidth == null) {
         // Read from system resources rather than the app's, and kept for the rest of the process.
         cachedIconWidth = Integer.valueOf(Resources.getSystem().getDrawable(android.R.drawable.sym_def_app_icon).getIntrinsicWidth());
      }

      return cachedIconWidth.intValue();
   }

   // reads the internal status bar dimension id by reflection
   public static int getStatusBarHeight(Context context) {
      int resourceId = 0;

      try {
         Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
         Object dimen = dimenClass.newInstance();
         resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
      } catch (Exception e) {
         e.printStackTrace();
         // If the reflection lookup fails, the public "android" dimen identifier is looked up
         // instead.
         resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      }

      // An id of 0, meaning not found, returns 0 instead of throwing.
      return resourceId != 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
   }
}
