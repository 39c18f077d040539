/*
 * Shows one bitmap in a matrix-scaled ImageView, fits it to the screen size held in
 * LargePiclActivity, and applies zoom and pan on top of that. The drawn matrix is always
 * baseMatrix followed by suppMatrix; zoomAt, translateBy and centerImage change only suppMatrix
 * and then push the combination with setImageMatrix. Loading a bitmap records its size, computes
 * the fit ratio, posts an animated zoom to the handler, then centres the image. The back key first
 * undoes any zoom above 1 before the framework sees it.
 */
package com.baidu.wallpaper.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import unnamed.ScrollStepRunnable;
import unnamed.ZoomStepRunnable;
import unnamed.WallpaperUtils;

public class MyImageView extends ImageView {

	/**
	 * Each constructor overwrites this, so it refers to the most recently created view.
	 */
	public static MyImageView instance = null;

	/**
	 * A base cache of the image matrix
	 */
	protected Matrix baseMatrix = new Matrix();
	/**
	 * A supplementary matrix
	 */
	protected Matrix suppMatrix = new Matrix();
	/**
	 * getImageViewMatrix refills and returns this one object, so a returned matrix changes on the
	 * next call.
	 */
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch buffer that getScale fills from suppMatrix.
	 */
	private final float[] matrixValues = new float[9];

	protected Bitmap bitmap = null;

	int lastX = -1, lastY = -1;

	/**
	 * The maximum scale this image may be expanded to.
	 */
	float maxScale = 6F;

	private int imageWidth = 0;
	private int imageHeight = 0;

	public boolean scaleToFit = true;

	public Handler handler = new Handler();

	/**
	 * Reset to 0 each time fling starts.
	 */
	public float flingOffset = 0;

	/**
	 * Recomputed as a side effect of every getScale call; zoomAt clamps against the value left by
	 * the previous call, which is 0 before any call.
	 */
	float minScale;

	private float scaleRate;

	public MyImageView(Context context, int width, int height) {
		super(context);
		imageHeight = height;
		imageWidth = width;
		init();
		instance = this;
	}

	/**
	 * @see android.widget.ImageView#ImageView(android.content.Context,
	 *      android.util.AttributeSet)
	 */
	public MyImageView(Context context, AttributeSet attrs, int width, int height) {
		super(context, attrs);
		imageHeight = height;
		imageWidth = width;
		init();

		instance = this;
	}

	/**
	 * Takes the smaller of the two screen-to-image ratios so the whole image fits, e.g. screen
	 * 480x800 and image 960x1200 give min(0.5, 0.667) = 0.5.
	 */
	private void updateScaleRate() {
		scaleRate = Math.min((float) LargePiclActivity.screenWidth
				/ (float) imageWidth, (float) LargePiclActivity.screenHeight
				/ (float) imageHeight);
	}

	public float getScaleRate() {
		return scaleRate;
	}

	/**
	 * Fills the screen height; for the same example this is 800/1200 = 0.667, so the width can run
	 * past the screen.
	 */
	public float getFullScreenScaleRate() {
		return (float) LargePiclActivity.screenHeight / (float) imageHeight;
	}

	public float getFullWithScreenScaleRate() {
		return (float) LargePiclActivity.screenWidth / (float) imageWidth;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	/**
	 * 按返回键时，若图片已放大则先还原大小
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press is tracked and consumed so onKeyUp later gets a tracked event; repeats
		// fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Tell the framework to start tracking this event.
			event.startTracking();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			// baseMatrix is never changed here, so this suppMatrix scale is the whole zoom; only a
			// value above 1 is undone, e.g. 2.0 zooms back to 1 around the view centre and the key
			// is consumed, while 0.5 lets super handle back.
			float scale = this.getScale(); // 返回屏幕之前，还原图片大小
			if (scale > 1.0f) {
				zoomAt(1, getWidth() / 2.0f, getHeight() / 2.0f);
				return true;
			}

		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// bm must be non-null: its size is read before the try block, and updateScaleRate and
		// centerImage below depend on these fields.
		this.imageHeight = bm.getHeight();
		this.imageWidth = bm.getWidth();

		super.setImageBitmap(bm);
		// Any exception in the steps below is caught and ignored; the bitmap has already been
		// handed to the view by then.
		try {
			clearAnimation();
			bitmap = bm;
			updateScaleRate();
			// The zoom steps run later from the handler queue, so centerImage below still works
			// from the scale in effect at this moment.
			animateZoom(scaleRate, LargePiclActivity.screenWidth / 2.0f,
					LargePiclActivity.screenHeight / 2.0f, 10);
			centerImage();

			AnimationSet set = new AnimationSet(false);
			Animation animation = new AlphaAnimation(0, 1);
			set.addAnimation(animation);
			set.setDuration(200);
			set.start();

		} catch (Exception e) {

		}
	}

	/**
	 * Same path as setImageBitmap, but it clears the old zoom and pan first and targets the
	 * full-height scale instead of the fit scale.
	 */
	public void setImageBitmapToWallpaper(Bitmap bm) {
		this.imageHeight = bm.getHeight();
		this.imageWidth = bm.getWidth();

		suppMatrix = new Matrix();

		super.setImageBitmap(bm);
		try {
			clearAnimation();
			bitmap = bm;
			updateScaleRate();
			animateZoom(getFullScreenScaleRate(),
					LargePiclActivity.screenWidth / 2.0f,
					LargePiclActivity.screenHeight / 2.0f, 10);

			centerImage();

			AnimationSet set = new AnimationSet(false);
			Animation animation = new AlphaAnimation(0, 1);
			set.addAnimation(animation);
			set.setDuration(200);
			set.start();

		} catch (Exception e) {

		}
	}

	private void init() {

		// The MATRIX scale type is what makes setImageMatrix control placement.
		setScaleType(ScaleType.MATRIX);
		clearAnimation();
	}

	/**
	 * translateBy is relative, so these offsets add to any existing translation; an axis is
	 * shifted only when the scaled image is narrower than the screen, e.g. screen width 480 and a
	 * 960-wide image at scale 0.25 give 240 wide and offsetX 120.
	 */
	public final void centerImage() {
		float scale = this.getScale();

		final float scaledImageWidth = imageWidth * scale;
		final float scaledImageHeight = imageHeight * scale;

		final float screenWidthDiff = LargePiclActivity.screenWidth
				- scaledImageWidth;
		final float screenHeightDiff = LargePiclActivity.screenHeight
				- scaledImageHeight;
		float offsetX, offsetY;

		if (screenWidthDiff > 0)
			offsetX = screenWidthDiff / 2f;
		else
			offsetX = 0;

		if (screenHeightDiff > 0)
			offsetY = screenHeightDiff / 2f;
		else
			offsetY = 0;

		// 开始移动
		translateBy(offsetX, offsetY);
		setImageMatrix(getImageViewMatrix());
	}

	public float getScale() {
		suppMatrix.getValues(matrixValues);
		minScale = LargePiclActivity.screenWidth / 2f / (float) imageWidth;
		// Only the X scale is read; zoom is always uniform here, so it equals the Y scale.
		return matrixValues[Matrix.MSCALE_X];
	}

	protected Matrix getImageViewMatrix() {
		drawMatrix.set(baseMatrix);
		// postConcat applies suppMatrix after baseMatrix, so zoom and pan act in view coordinates.
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	public final void zoomAt(float scale, final float focalX, final float focalY) {

		// The target is an absolute scale clamped to [minScale, maxScale], then converted to a
		// ratio of the current scale, e.g. target 3 from 1.5 gives deltaScale 2.
		if (scale > maxScale) {
			scale = maxScale;

		} else if (scale < minScale) {
			scale = minScale;
		}

		final float deltaScale = scale / this.getScale();

		// Scale and Translate in the same matrix
		suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);

		setImageMatrix(getImageViewMatrix());

		float deltaX = 0;
		float deltaY = 0;

		// Without a bitmap only the scale is applied and no edge correction happens.
		if (bitmap == null)
			return;

		// mapRect(RectF) returns the float coordinates that bound the
		// transformed rect
		final Matrix m = getImageViewMatrix();

		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(rect);

		final float height = rect.height();
		final float width = rect.width();

		// Check if I need to place newly transformed image-coordinates back
		// within screen-coordinates after applying a transformation
		if (height < this.getHeight())
			deltaY = (this.getHeight() - height) / 2 - rect.top;
		else if (rect.top > 0)
			deltaY = -rect.top;
		else if (rect.bottom < this.getHeight())
			deltaY = this.getHeight() - rect.bottom;

		if (width < this.getWidth())
			deltaX = (this.getWidth() - width) / 2 - rect.left;
		else if (rect.left > 0)
			deltaX = -rect.left;
		else if (rect.right < this.getWidth())
			deltaX = this.getWidth() - rect.right;

		this.translateBy(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	public final void animateZoom(final float zoomTo, final float centerX,
			final float centerY, float zoomDuration) {
		final long startTime = System.currentTimeMillis();
		final float startScale = this.getScale();

		// Change per ms, e.g. from 1 to 0.5 over 10 ms gives -0.05; the runnable receives this
		// together with the start time and start scale.
		final float incrementPerMs = (zoomTo - this.getScale()) / zoomDuration;

		handler.post(new ZoomStepRunnable(this, zoomDuration, startTime,
				startScale, incrementPerMs, centerX, centerY));
	}

	/**
	 * Moves this image by the specified amount of pixels.
	 */
	public final void translateBy(float byX, float byY) {
		float x = byX;
		float y = byY;

		// postTranslate moves in view pixels after scaling, so the shift does not depend on the
		// zoom.
		suppMatrix.postTranslate(x, y);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Starts a fling of this image with the given velocity.
	 */
	protected final void fling(float velocity) {
		flingOffset = 0;
		final long startTime = System.currentTimeMillis();
		// The velocity is divided by 200 before the scroll runnable gets it.
		handler.post(new ScrollStepRunnable(this, startTime,
				velocity / 200F));
	}

	public void setImageOfDrawable(Drawable backgroundDrawable) {
		Bitmap bmp = WallpaperUtils.drawableToBitmap(backgroundDrawable);
		this.imageHeight = bmp.getHeight();
		this.imageWidth = bmp.getWidth();

		// A fresh matrix drops the previous zoom and pan, so getScale starts from 1 before the new
		// fit zoom.
		suppMatrix = new Matrix();

		this.setImageBitmap(bmp);

	}

	public void setImageOfDrawable(Bitmap bmp) {

		// A null bitmap is ignored and the current image stays.
		if (bmp != null) {
			this.imageHeight = bmp.getHeight();
			this.imageWidth = bmp.getWidth();

			suppMatrix = new Matrix();

			this.setImageBitmap(bmp);
		}

	}

	public void setImageOfDrawableToFull(Drawable backgroundDrawable) {

		Bitmap bmp = WallpaperUtils.drawableToBitmap(backgroundDrawable);

		// The flag is cleared, but the bitmap still goes through setImageBitmap and its fit-scale
		// zoom.
		scaleToFit = false; // 不作自适应

		suppMatrix = new Matrix();

		this.imageHeight = bmp.getHeight();
		this.imageWidth = bmp.getWidth();

		this.setImageBitmap(bmp);
	}

	public void setImageOfDrawableToFull(Bitmap bmp) {

		scaleToFit = false; // 不作自适应

		suppMatrix = new Matrix();

		this.imageHeight = bmp.getHeight();
		this.imageWidth = bmp.getWidth();

		this.setImageBitmap(bmp);
	}

	public void setImageDrawableToWallpaper(Drawable backgroundDrawable) {
		Bitmap bmp = WallpaperUtils.drawableToBitmap(backgroundDrawable);
		setImageBitmapToWallpaper(bmp);
	}

	public void setImageDrawableToWallpaper(Bitmap bmp) {
		setImageBitmapToWallpaper(bmp);
	}

}
