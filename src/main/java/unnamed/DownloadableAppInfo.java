/*
 * Supplies DialogConfig values for a downloadable app: a fixed title, the apk file name as the
 * positive label, the display name as the negative label, and the download icon as the style.
 */
package unnamed;

import android.content.Context;

public final class DownloadableAppInfo implements DialogConfig {
   private String apkName = "";
   private final Context context;
   private String displayName = "";

   public DownloadableAppInfo(Context context, String displayName, String apkBaseName) {
      this.context = context;
      this.displayName = displayName;
      // For example "foo" becomes "foo.apk". A null base gives "null.apk" because of
      // String.valueOf.
      this.apkName = new StringBuilder(String.valueOf(apkBaseName)).append(".apk").toString();
   }

   @Override
   public final String getTitle() {
      return "wallpaperex";
   }

   @Override
   public final String getPositiveLabel() {
      return this.apkName;
   }

   @Override
   public final String getNegativeLabel() {
      return this.displayName;
   }

   @Override
   public final int getStyle() {
      return DrawableIds.downloadicon;
   }
}
