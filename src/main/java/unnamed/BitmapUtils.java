/*
 * Scales, masks and stacks bitmaps with Canvas. cutOut resizes the background to the foreground's
 * size through scaleBitmap, then draws the foreground in DST_OUT mode so the background is cleared
 * wherever the foreground is opaque. mergeBitmaps paints both inputs onto a transparent ARGB_8888
 * bitmap sized from the first one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class BitmapUtils
{
	public static Bitmap scaleBitmap(Bitmap origin, int width, int height,
			boolean recycleOld) {
		
		final int origW=origin.getWidth();
		final int orgiH=origin.getHeight();
		
		// Same size returns the very same instance and ignores recycleOld, so callers must not
		// recycle the input expecting a copy.
		if(origW==width&&orgiH==height){
			return origin;
		}
		
		// create new mmatrix scale
		final Matrix matrix=new Matrix();
		// Scale factors are target over source per axis, e.g. 200x100 to 100x100 gives 0.5
		// horizontally and 1.0 vertically.
		matrix.postScale(((float)width)/origW, ((float)height)/orgiH);
		
		Bitmap newBitmap=Bitmap
				.createBitmap(origin, 0, 0, origW, orgiH, matrix, true);
		
		if(recycleOld){
			origin.recycle();
		}
		return newBitmap;
	}
	
	public static Bitmap cutOut(Bitmap background, Bitmap foreground) {
		// 裁剪会修改尺寸
		final Bitmap target=scaleBitmap(background, foreground.getWidth(),
				foreground.getHeight(), true);
		final Canvas canvas=new Canvas(target);
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		
		canvas.drawBitmap(foreground, 0, 0, paint);
		return target;
	}
	
	public static Bitmap mergeBitmaps(final Bitmap first, final Bitmap second) {
		final Bitmap[] bitmaps = {first, second};
		Bitmap base=null;
		int width=0;
		int height=0;
		
		base=bitmaps.length>0 ? bitmaps[0] : null;
		width=base==null ? 0 : base.getWidth();
		height=base==null ? 0 : base.getHeight();
		
		// Returns null when the first bitmap is null or has a zero dimension, even if the second
		// is valid.
		if (width<=0||height<=0) {
			return null;
		}
		
		// 设置尺寸
		final Rect rect = new Rect(0, 0,
				base.getWidth(), base.getHeight());
		final Bitmap bitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		bitmap.eraseColor(Color.TRANSPARENT);
		
		for(int i=0;i<bitmaps.length;i++){
			if(bitmaps[i]!=null){
				// Each bitmap is stretched into the first one's bounds, and later entries draw
				// over earlier ones.
				canvas.drawBitmap(bitmaps[i], null, rect, null);
			}
		}
		return bitmap;
	}
}
