/*
 * Drawable that paints one bitmap unscaled and reports the bitmap's pixel size as both its
 * intrinsic and its minimum size. Alpha and color filter calls are accepted but have no effect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class BitmapIconDrawable extends Drawable {
	private Bitmap bitmap = null;

    /**
     * The bitmap must not be null, because draw and every size getter dereference it.
     */
    public BitmapIconDrawable(Bitmap inBitmap) {
    	bitmap = inBitmap;
    }
    
    @Override
    public final void draw(Canvas canvas) {
    	// Draws at the canvas origin and ignores getBounds(), so the caller's canvas transform
    	// decides where the bitmap lands.
    	canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
    }
    
    @Override
    public final int getOpacity() {
    	// -3 is PixelFormat.TRANSLUCENT, so the bitmap is treated as possibly containing
    	// transparent pixels.
    	return -3;
    }

    @Override
    public final void setAlpha(int alpha) { }
    @Override
    public final void setColorFilter(ColorFilter cf) { }

    @Override
    public final int getIntrinsicWidth() {
    	return bitmap.getWidth();
    }
    
    @Override
    public final int getIntrinsicHeight() {
    	return bitmap.getHeight();
    }
    
    @Override
    public final int getMinimumWidth() {
    	return bitmap.getWidth();
    }
    
    @Override
    public final int getMinimumHeight() {
    	return bitmap.getHeight();
    }
    
    public final Bitmap getBitmap() {
    	return bitmap;
    }
}
