/*
 * Background download step for ThemeImageLoader. It fetches the bitmap for url, passing cacheFile
 * along, then stores the result in the loader's memory cache. Finally it posts the bitmap to the
 * handler as a message with what 0 and the bitmap as obj.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapDownloadTask implements Runnable {
   private final Context context;
   private final Handler handler;
   private final String cacheFile;
   private final String url;
   final ThemeImageLoader loader;

   BitmapDownloadTask(ThemeImageLoader loader, Context context, String url, String cacheFile, Handler handler) {
      this.loader = loader;
      this.context = context;
      this.url = url;
      this.cacheFile = cacheFile;
      this.handler = handler;
   }

   @Override
   public final void run() {
      Bitmap bitmap = ThemeImageLoader.downloadBitmap(this.context, this.url, this.cacheFile);
      // A null result sends no message, so the waiting callback is never invoked for a failed
      // download.
      if(bitmap != null) {
         this.loader.cacheBitmap(this.url, bitmap);
         Message message = this.handler.obtainMessage(0, bitmap);
         this.handler.sendMessage(message);
      }

   }
}
