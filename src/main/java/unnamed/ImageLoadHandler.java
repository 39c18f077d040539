/*
 * Handler that hands a downloaded bitmap to an ImageCallback on the handler's thread. It passes
 * back the views and URL captured when the load started.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

final class ImageLoadHandler extends Handler {
   private final ImageCallback callback;
   private final ImageView imageView;
   private final TextView textView;
   private final String url;
   final ThemeImageLoader loader;

   ImageLoadHandler(ThemeImageLoader loader, ImageCallback callback, ImageView imageView, TextView textView, String url) {
      this.loader = loader;
      this.callback = callback;
      this.imageView = imageView;
      this.textView = textView;
      this.url = url;
   }

   @Override
   public final void handleMessage(Message message) {
      // Every message is treated as carrying a Bitmap in obj, whatever its what code.
      // BitmapDownloadTask posts exactly such messages.
      this.callback.onImageReady((Bitmap)message.obj, this.imageView, this.textView, this.url);
   }
}
