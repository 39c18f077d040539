/*
 * Keeps the view's drawing-cache bitmap behind a SoftReference, so repeated getDrawingCache calls
 * reuse it while the garbage collector can still reclaim it under memory pressure.
 */
package com.baidu.launcherex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.ref.SoftReference;

public class DrawerItemLayout extends LinearLayout {
	private SoftReference drawingCacheRef = null;

	public DrawerItemLayout(Context context) {
		super(context);
	}

	public DrawerItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Bitmap getDrawingCache() {
		Bitmap bitmap = null;
		if (drawingCacheRef != null) {
			bitmap = (Bitmap) drawingCacheRef.get();
		}
		if (bitmap == null) {
			// On first use, or after the bitmap was reclaimed, the unscaled cache is fetched again
			// and re-wrapped. A null result leaves no reference.
			bitmap = getDrawingCache(false);
			drawingCacheRef = (bitmap == null) ? null
					: new SoftReference(bitmap);
		}

		return bitmap;
	}

	@Override
	public void destroyDrawingCache() {
		// Cleared before the base call discards the cache, so a later getDrawingCache cannot hand
		// back the discarded bitmap.
		drawingCacheRef = null;
		super.destroyDrawingCache();
	}

}
