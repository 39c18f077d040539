/*
 * Supplies DialogConfig values for the wallpaper app: a fixed title and apk file name, its
 * localized name from resources as the negative label, and the app icon as the style.
 */
package unnamed;

import android.content.Context;

public final class WallpaperExAppInfo implements DialogConfig {
   private final Context context;

   public WallpaperExAppInfo(Context context) {
      this.context = context;
   }

   @Override
   public final String getTitle() {
      return "wallpaperex";
   }

   @Override
   public final String getPositiveLabel() {
      return "BaiDuWallPaperex.apk";
   }

   @Override
   public final String getNegativeLabel() {
      return this.context.getString(StringResourceIds.wallpaperex_name);
   }

   @Override
   public final int getStyle() {
      return DrawableIds.icon;
   }
}
