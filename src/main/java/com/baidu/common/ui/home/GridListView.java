/*
 * A ListView that calls an optional ScrollListener's onPreDraw just before each draw of its own
 * content.
 */
package com.baidu.common.ui.home;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.ScrollListener;

public class GridListView extends ListView{

	public GridListView(Context context) {
		super(context);
	}

	public GridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private ScrollListener onDrawListener = null;
	@Override
	protected void onDraw(Canvas canvas) {
		// Null by default, so the list draws as a plain ListView until setOnDrawListener is
		// called.
		if(onDrawListener!=null){
			onDrawListener.onPreDraw();
		}
		super.onDraw(canvas);
	}
	
	/**
	 * Passing null turns the callback off again.
	 */
	public void setOnDrawListener(ScrollListener onDrawListener) {
		this.onDrawListener = onDrawListener;
	}
	
}
