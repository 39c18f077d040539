/*
 * Callback that receives a loaded bitmap together with the key it was requested under.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback3 {
   void onBitmapLoaded(Bitmap bitmap, String key);
}
