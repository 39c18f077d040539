package com.baidu.wallpaper.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

import unnamed.FullImageLoadCallback;
import unnamed.GalleryGestureListener;
import unnamed.GalleryPinchListener;
import unnamed.ImageData;
import unnamed.ImageLoader3;
import unnamed.ScrollListener;

/**
 * Full-screen picture gallery with zoom. A double tap or a pinch zooms the selected picture and
 * loads its full-size source; while it is zoomed in, a drag moves the picture instead of the
 * gallery and a fling does not change pictures.
 */
public class LargePicGallery extends Gallery {

	private LargePiclActivity activity;
	private MyImageView currentImage;
	/**
	 * Set by prepareZoom; cleared when the picture is back at or below its fit scale, or by a
	 * rotation.
	 */
	private boolean zooming = false;
	/**
	 * The download manager's pictures are files on the device, so no source is loaded for them.
	 */
	private boolean managerView = false;
	private ScrollListener scrollListener;
	private GestureDetector gestureDetector;

	public LargePicGallery(Context context) {
		super(context);
		init(context);
	}

	public LargePicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new GalleryGestureListener(this, (byte) 0));
		setOnTouchListener(new GalleryPinchListener(this));
	}

	public static LargePiclActivity getActivity(LargePicGallery gallery) {
		return gallery.activity;
	}

	public static MyImageView getCurrentImage(LargePicGallery gallery) {
		return gallery.currentImage;
	}

	public static void setCurrentImage(LargePicGallery gallery, MyImageView image) {
		gallery.currentImage = image;
	}

	public static boolean isZooming(LargePicGallery gallery) {
		return gallery.zooming;
	}

	public void setParentActivity(LargePiclActivity activity) {
		this.activity = activity;
	}

	public void setManagerView(boolean managerView) {
		this.managerView = managerView;
	}

	/**
	 * The screen size has changed, so a zoomed picture is no longer panned against it.
	 */
	public void setOrientationMode(int mode) {
		zooming = false;
	}

	public void setOnScrollChangeLisener(ScrollListener listener) {
		scrollListener = listener;
	}

	/**
	 * Enters the zoomed state and, unless the full-size source is already shown, loads it;
	 * FullImageLoadCallback puts it in the picture when it arrives.
	 */
	public final void prepareZoom(MyImageView image) {
		zooming = true;
		if (!managerView) {
			int position = getSelectedItemPosition();
			ImageData data = (ImageData) activity.items.get(position);
			if (!data.isLoadLargePic) {
				ImageLoader3.getInstance().loadSourceBitmap(getContext(), data, image, position,
						new FullImageLoadCallback(this));
			}
		}
	}

	private boolean isZoomedIn() {
		return zooming && currentImage != null
				&& currentImage.getScale() > currentImage.getScaleRate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// A two-finger touch is a pinch, which GalleryPinchListener handles; the gallery stays.
		if (event.getPointerCount() > 1) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (isZoomedIn()) {
			currentImage.translateBy(-distanceX, -distanceY);
			return true;
		}
		zooming = false;
		if (scrollListener != null) {
			scrollListener.onScrollChanged();
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (isZoomedIn()) {
			return false;
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
