/*
 * Receives a bitmap together with the image view, text view and URL it was loaded for.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

public interface ImageCallback {
   void onImageReady(Bitmap bitmap, ImageView imageView, TextView textView, String url);
}
