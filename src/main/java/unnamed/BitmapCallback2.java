/*
 * Receives a loaded bitmap, which may be null.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback2
{

    public abstract void onBitmapLoaded(Bitmap bitmap);
}
