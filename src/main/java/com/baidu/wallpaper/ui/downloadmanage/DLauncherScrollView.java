/*
 * A horizontal pager that lays its children side by side, lets the finger drag between them and
 * snaps to a whole page on release, while sliding a zoomable background image more slowly for a
 * parallax effect. Touch events set the drag offset directly, and the release picks a target page
 * that scrollToPage animates through the Scroller, which computeScroll advances frame by frame.
 * The fields currentPage, scroller and velocityTracker are shared across these calls.
 * setBackGroundImage must be called before the first drag or page snap, because both move the
 * background through mZoomImageView.
 */
package com.baidu.wallpaper.ui.downloadmanage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.baidu.wallpaper.MainActivity;

import unnamed.PageChangeListener;
import unnamed.ZoomImageView;

public class DLauncherScrollView extends ViewGroup {
	/**
	 * Compared with velocity from computeCurrentVelocity(1000), so it is in pixels per second; a
	 * faster release changes page even if less than half was dragged.
	 */
	private static final int SNAP_VELOCITY = 100;
	private float lastTouchX;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int currentPage;
	private ZoomImageView mZoomImageView;
	/**
	 * Starts on the second child; onMeasure scrolls there on the first pass.
	 */
	private int initialPage = 1;
	private PageChangeListener mPageListener;

	public DLauncherScrollView(Context context) {
		super(context);
		init(context);
	}

	public DLauncherScrollView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		init(context);
	}

	public DLauncherScrollView(Context context, AttributeSet attributeset,
			int defStyle) {
		super(context, attributeset, defStyle);
		init(context);
	}

	private void init(Context context) {
		currentPage = initialPage;
		scroller = new Scroller(context);
	}

	public void setBackGroundImage(ZoomImageView iv){
		this.mZoomImageView = iv;
	}
	
	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		// Children are placed left to right at their measured widths, GONE ones skipped, so each
		// page starts at the summed widths of the visible pages before it.
		if (flag) {
			int nextPageX = 0;
			for (int m = 0; m < getChildCount(); m++) {
				View view = getChildAt(m);
				if (view.getVisibility() != View.GONE) {
					int curWidth = view.getMeasuredWidth();
					view.layout(nextPageX, 0, nextPageX + curWidth,
							view.getMeasuredHeight());
					nextPageX += curWidth;
				}
			}

		}
	}

	@Override
	protected void onMeasure(int i, int j) {
		super.onMeasure(i, j);
		int k = View.MeasureSpec.getSize(i);
		final int viewCount = getChildCount();

		for (int l = 0; l < viewCount; l++) {
			// Each child gets the parent's own specs, so every page is one view wide.
			getChildAt(l).measure(i, j);
		}
		// Keeps the current page in view after any remeasure; with width 1080 and currentPage 1,
		// scrollX becomes 1080.
		scrollTo(currentPage * k, 0); // 跳到当前屏
	}

	private void scrollToPage(int toPageIndex, int fromPageIndex) {
		// Clamps to a real page: with 3 children, 5 becomes 2 and -1 becomes 0.
		toPageIndex = Math.max(0, Math.min(toPageIndex, getChildCount() - 1));

		// Already aligned means no animation and no background shift.
		if (getScrollX() != (toPageIndex * getWidth())) {
			final int delta = (toPageIndex * getWidth()) - getScrollX();
			// Duration is 5 ms per pixel, so a 540 px settle takes 2700 ms.
			scroller.startScroll(getScrollX(), 0, delta, 0,
					Math.abs(delta) * 5);
			currentPage = toPageIndex;
			int index = currentPage;
			// The shift is a fraction of how far the scaled image overhangs the screen, chosen by
			// target and source page.
			float  nowWidth = mZoomImageView.getScale() * mZoomImageView.getImageWidth();
			int distance;

			// With an image 1620 wide on a 1080 screen (overhang 540): page 0 gives -77, page 2
			// gives 108, page 1 from 0 gives 77 and from 2 gives -90; a negative distance moves
			// the image right.
			if (index == 0) {
				distance = -(int) (nowWidth - MainActivity.screenWidth)/7;
			} else if (index == 2) {
				distance = (int) (nowWidth - MainActivity.screenWidth)/5;
			} else if (index == 1) {
				if(fromPageIndex == 0) {
					distance = (int) (nowWidth - MainActivity.screenWidth)/7;
				}
				else {
					distance = 0;
				}
				// This overrides the value set just above, so only arrivals from page 0 or 2 shift
				// the image.
				if(fromPageIndex == 2) {
					distance = -(int) (nowWidth - MainActivity.screenWidth)/6;
				}
			} else {
				distance = 0;
			}

			shiftBackground(distance, false);
			
			invalidate();

			if (mPageListener != null) {
				PageChangeListener listener 
				= mPageListener;
				int page = currentPage;
			}
		}
	}

	@Override
	public void computeScroll() {
		// Called while drawing; each frame moves to the Scroller position and requests another
		// frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float x = event.getX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A tracker is obtained only here, so velocity covers the gesture from its first DOWN.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
			}
			if (!scroller.isFinished()) {
				// Stops a running snap so the finger takes over from where the content currently
				// is.
				scroller.abortAnimation();
			}
			lastTouchX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves left, which scrolls toward higher pages.
			final int deltaX = (int) (lastTouchX - x);
			boolean leftAndScrolled = getScrollX() > 0;
			boolean rightAndScrolled = getScrollX() < (getChildCount() - 1)
					* getWidth();

			boolean mayScroll = true;

			// Drags are refused past the left edge of the first page or the right edge of the
			// last.
			if (!leftAndScrolled && deltaX < 0)
				mayScroll = false;
			if (!rightAndScrolled && deltaX > 0)
				mayScroll = false;

			if (mayScroll) {
				if (velocityTracker != null) {
					velocityTracker.addMovement(event);
				}
				// lastTouchX moves only on accepted drags, so a refused motion is measured from
				// the last accepted point.
				lastTouchX = x;
				scrollBy(deltaX, 0);
				// The background follows at a third of the finger distance.
				shiftBackground(deltaX, true);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int velocityX = 0;
			if (velocityTracker != null) {
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				// Positive X velocity means the finger moved right, so it goes back one page.
				velocityX = (int) velocityTracker.getXVelocity();
			}
			final int oldPage = currentPage;
			if (velocityX > SNAP_VELOCITY && currentPage > 0) {
				scrollToPage(currentPage - 1,oldPage);
			} else if (velocityX < -SNAP_VELOCITY
					&& currentPage < getChildCount() - 1) {
				scrollToPage(currentPage + 1,oldPage);
			} else {
				// Without a fling the nearest page wins: width 1080, scrollX 1500 gives 2040/1080
				// = 1; scrollX 1700 gives 2240/1080 = 2.
				final int newX = getScrollX() + (getWidth() / 2);
				final int width = getWidth();
				final int newPage = newX / width;
				scrollToPage(newPage, oldPage);
			}
			if (velocityTracker != null) {
				velocityTracker.recycle();
				// Cleared so the next DOWN obtains a fresh tracker.
				velocityTracker = null;
			}
			break;
		}
		// Consumes every touch event so the whole gesture stays with this view.
		return true;
	}

	public final void setPageListener(PageChangeListener l) {
		mPageListener = l;
	}

	/**
	 * @param isMan: 是否手动滑动 , 给参数是true时，表示手动滑动，moveDistance相对于原数据变小
	 */
	private void shiftBackground(int moveDistance, boolean isMan){
		if(isMan) {
			moveDistance = moveDistance / 3;
		}
		float[] mvalue = new float[9];
		// MTRANS_X is the image's left edge in view coordinates; adding the scaled width gives its
		// right edge.
		mZoomImageView.getImageMatrix().getValues(mvalue);
		float mLeft = mvalue[Matrix.MTRANS_X];
		float realWidth = mZoomImageView.getScale() * mZoomImageView.getImageWidth();
		float mRight = mLeft + realWidth;
		Rect r = new Rect();
		mZoomImageView.getGlobalVisibleRect(r);
		// Leftward moves are clamped to the remaining right overhang: right edge 1300 on a 1080
		// screen allows at most 220, so a 300 request becomes 220.
		if(moveDistance > 0) {//左移
			if(r.left <= 0 && !(mRight <= MainActivity.screenWidth)) {
				float disLeft = mRight - MainActivity.screenWidth;
				if(moveDistance > disLeft) {
					moveDistance = (int) disLeft;
				}
				mZoomImageView.translateBy(-moveDistance, 0.0F);
			}
		} else if(moveDistance < 0) {//向右移
			// Rightward moves are clamped to mLeft so the left edge stops at 0: with mLeft -50, a
			// -120 request becomes -50.
			if(r.right >= MainActivity.screenWidth && !(mLeft >= 0)) {
				if(moveDistance < mLeft) {
					moveDistance = (int) mLeft;
				}
				mZoomImageView.translateBy(-moveDistance, 0.0F);
			}
		}
	}
}
