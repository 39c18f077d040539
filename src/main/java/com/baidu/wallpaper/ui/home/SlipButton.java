/*
 * Draws a two-state switch from on and off background bitmaps and a thumb bitmap. While a finger
 * is down the thumb follows thumbX; on release the side of the background under the finger decides
 * checked, and the listener hears only real changes. onDraw picks the background from thumbX and
 * the thumb position from thumbX while touching, otherwise from onRect or offRect, always clamped
 * inside the background.
 */
package com.baidu.wallpaper.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.wallpaperex.R;

import unnamed.SettingChangeListener;
import unnamed.WallpaperImageLoader;

public class SlipButton extends View implements View.OnTouchListener {
	private boolean enabled = true;// 控件是否可用

	private Bitmap onBitmap;// 打开状态时的背景图片
	private Bitmap offBitmap;// 关闭状态时的背景图片
	private Bitmap thumbBitmap;// 滑动的图片

	/**
	 * offRect marks the thumb at the left end and onRect at the right end; onDraw uses only their
	 * left edges.
	 */
	private Rect onRect, offRect;// 两个不同状态时滑动图片的作用范围

	public boolean forceSlide = false;// 强制滑动

	public boolean checked = false;// 用于标识当前SlipButton的状态，默认值为关闭

	private boolean touching = false;// 表示是否触摸到SlipButton，默认为否

	public float downX = 0;// 刚触摸SlipButton时X(横向)上的值

	public float thumbX = 0;// 滑动时X(横向)上的值

	/**
	 * Set by setListener; onTouch only notifies when this is true.
	 */
	private boolean hasListener = false;

	public SlipButton(Context context) {
		super(context);
		initBitmaps();
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmaps();
	}

	/**
	 * thumbX only affects the background while not touching; when checked, forceSlide makes the
	 * next onDraw replace 90 with 80 once, which is still past the 52 midpoint of the default
	 * 104-wide background.
	 */
	public void setChecked(boolean checked) {
		if (checked) {
			forceSlide = true;
			this.checked = true;
			thumbX = 90;
		} else {
			forceSlide = false;
			this.checked = false;
			thumbX = 0;
		}
		this.invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The local copy is what onTouch checks; when disabled it returns false and ignores the
		// gesture.
		if (enabled) {
			this.enabled = true;
		} else {
			this.enabled = false;
		}
	}

	/**
	 * The whole source is drawn, with filtering, into a new ARGB_8888 bitmap; the rect is the
	 * destination that covers the new bitmap.
	 */
	private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		final Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas();
		Paint mPaint = new Paint();
		mCanvas.setBitmap(scaledBitmap);
		mPaint.setDither(false);
		mPaint.setFilterBitmap(true);

		Rect mSrcRect = new Rect();
		mSrcRect.set(0, 0, width, height);
		mCanvas.drawBitmap(bitmap, null, mSrcRect, mPaint);
		return scaledBitmap;
	}

	/**
	 * Each call resamples the current bitmaps, so repeated size changes scale images that were
	 * already scaled.
	 */
	public final void scaleToSmall() {
		onBitmap = scaleBitmap(onBitmap, 70, 28);
		offBitmap = scaleBitmap(offBitmap, 70, 28);
		thumbBitmap = scaleBitmap(thumbBitmap, 32, 28);
		invalidate();
	}

	/**
	 * The rects are rebuilt for the new sizes, e.g. onRect.left becomes 140 - 64 = 76.
	 */
	public final void scaleToLarge() {
		onBitmap = scaleBitmap(onBitmap, 140, 56);
		offBitmap = scaleBitmap(offBitmap, 140, 56);
		thumbBitmap = scaleBitmap(thumbBitmap, 64, 56);

		offRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		onRect = new Rect((offBitmap.getWidth() - thumbBitmap.getWidth()), 0, offBitmap.getWidth(), thumbBitmap.getHeight());
		
		invalidate();
	}

	/**
	 * 初始化图片资源，同时获取滑动图片的作用范围
	 */
	private void initBitmaps() {
		onBitmap = WallpaperImageLoader.decodeBitmapResource(getResources(), R.drawable.on_btn);
		offBitmap = WallpaperImageLoader.decodeBitmapResource(getResources(), R.drawable.off_btn);
		thumbBitmap = WallpaperImageLoader.decodeBitmapResource(getResources(), R.drawable.white_btn);

		onBitmap = scaleBitmap(onBitmap, 104, 40);
		offBitmap = scaleBitmap(offBitmap, 104, 40);
		thumbBitmap = scaleBitmap(thumbBitmap, 48, 40);

		// With the default sizes offRect starts at 0 and onRect at 104 - 48 = 56.
		offRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		onRect = new Rect((offBitmap.getWidth() - thumbBitmap.getWidth()), 0, offBitmap.getWidth(), thumbBitmap.getHeight());

		// 设置触摸监听事件
		this.setOnTouchListener(this);
	}

	/**
	 * 主要用于对SlipButton的绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x;// 用于临时存放滑动图片左边的X坐标
		Matrix matrix = new Matrix();// 用于调整背景图片的位置
		Paint paint = new Paint();// 用于定义一些图形的属性
		if (forceSlide) {
			thumbX = 80;
			forceSlide = false;
		}
		// 绘制背景
		if (thumbX < (onBitmap.getWidth() / 2)) {
			canvas.drawBitmap(offBitmap, matrix, paint);
		} else {
			canvas.drawBitmap(onBitmap, matrix, paint);
		}
		// 绘制滑动图片
		if (touching) {
			// While dragging, the thumb is centred under the finger, e.g. thumbX 60 gives x = 60 -
			// 24 = 36.
			if (thumbX >= onBitmap.getWidth()) {
				x = onBitmap.getWidth() - (thumbBitmap.getWidth() / 2);
			} else {
				x = thumbX - (thumbBitmap.getWidth() / 2);
			}
		} else {
			if (checked) {
				x = onRect.left;
			} else {
				x = offRect.left;
			}
		}
		// Keeps the thumb inside the background, between 0 and 56 by default.
		if (x < 0) {
			x = 0;
		} else if (x > onBitmap.getWidth() - thumbBitmap.getWidth()) {
			x = onBitmap.getWidth() - thumbBitmap.getWidth();
		}
		canvas.drawBitmap(thumbBitmap, x, 0, paint);
	}

	/**
	 * 主要用于对SlipButton的触摸点进行监听
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean isChgLsnOn = false;
		if (!enabled) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			thumbX = event.getX();
			break;
		case MotionEvent.ACTION_DOWN:
			// A press outside the background is not handled, so this listener takes no part in the
			// rest of that gesture.
			if (event.getX() > onBitmap.getWidth() || event.getY() > onBitmap.getHeight()) {
				return false;
			}
			touching = true;
			downX = event.getX();
			thumbX = downX;
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			// The old state is kept so the listener is called only when the release flips it.
			isChgLsnOn = checked;
			// Only the release position counts, not the drag distance, e.g. release at x = 60
			// against a 52 midpoint turns the switch on.
			if (event.getX() >= (onBitmap.getWidth() / 2)) {
				checked = true;
			} else {
				checked = false;
			}
			if (hasListener == true) {
				if (isChgLsnOn != checked) {
					listener.onValueChanged(key, checked);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			// A cancelled drag puts thumbX back at the end that matches the unchanged state.
			thumbX = checked ? onBitmap.getWidth() : 0;
			break;
		default:
			break;
		}
		// Every event that reaches here causes a redraw and is consumed.
		invalidate();
		return true;
	}
	
	private String key;
	// 用于标识SlipButton值发生改变的事件监听器
	private SettingChangeListener listener;

	// 用于注册SlipButton值发生改变时的事件监听器
	public final void setListener(String key, SettingChangeListener listener) {
		this.key = key;
		hasListener = true;
		this.listener = listener;
	}

}
