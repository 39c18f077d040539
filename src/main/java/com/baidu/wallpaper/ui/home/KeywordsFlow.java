package com.baidu.wallpaper.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import unnamed.HotWordInfo;
import unnamed.KeywordsGestureListener;
import unnamed.OnSearchTextListener;

/**
 * Hot words scattered over the area, one page at a time. A fling shows the next page, sliding
 * in from the side the fling came from; a tap on a word goes to the item click listener.
 */
public class KeywordsFlow extends FrameLayout {

	/**
	 * Words on one page; each gets its own row.
	 */
	private static final int pageSize = 10;
	private ArrayList hotTopics;
	private int pageStart = 0;
	private long duration = 800L;
	private View.OnClickListener itemClickListener;
	private OnSearchTextListener flingListener;
	/**
	 * 1 for a fling to the left or up, 2 to the right or down, 0 before any fling.
	 */
	private int flingDirection = 0;
	private GestureDetector gestureDetector;
	private Random random = new Random();

	public KeywordsFlow(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new KeywordsGestureListener(this));
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new KeywordsGestureListener(this));
	}

	public static void setFlingDirection(KeywordsFlow flow, int direction) {
		flow.flingDirection = direction;
	}

	public static OnSearchTextListener getFlingListener(KeywordsFlow flow) {
		return flow.flingListener;
	}

	/**
	 * The list holds HotWordInfo items; the first page is shown once the area has a size.
	 */
	public void setHotTopics(ArrayList list) {
		hotTopics = list;
		pageStart = 0;
		showPage();
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnFlingListener(OnSearchTextListener listener) {
		flingListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector sees every touch, also those that start on a word. A fling it consumed
		// turns the page when the finger is lifted.
		boolean flung = gestureDetector.onTouchEvent(event);
		if (flung && event.getAction() == MotionEvent.ACTION_UP && hotTopics != null
				&& hotTopics.size() > 0) {
			pageStart += pageSize;
			if (pageStart >= hotTopics.size()) {
				pageStart = 0;
			}
			showPage();
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches on the empty area are kept, so the fling that follows reaches the detector.
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		showPage();
	}

	private void showPage() {
		removeAllViews();
		int width = getWidth();
		int height = getHeight();
		if (hotTopics == null || width == 0 || height == 0) {
			return;
		}
		int end = Math.min(pageStart + pageSize, hotTopics.size());
		int rowHeight = height / pageSize;
		for (int i = pageStart; i < end; i++) {
			TextView word = new TextView(getContext());
			word.setText(((HotWordInfo) hotTopics.get(i)).word);
			word.setTextSize(14 + random.nextInt(10));
			word.setOnClickListener(itemClickListener);
			word.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = random.nextInt(Math.max(1, width - word.getMeasuredWidth()));
			params.topMargin = (i - pageStart) * rowHeight;
			addView(word, params);
			word.startAnimation(createAnimation(width));
		}
	}

	/**
	 * Words fade in; after a fling they also slide in, from the right after a fling to the left
	 * and from the left after one to the right.
	 */
	private AnimationSet createAnimation(int width) {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new AlphaAnimation(0.0F, 1.0F));
		if (flingDirection == 1) {
			set.addAnimation(new TranslateAnimation(width, 0, 0, 0));
		} else if (flingDirection == 2) {
			set.addAnimation(new TranslateAnimation(-width, 0, 0, 0));
		}
		set.setDuration(duration);
		return set;
	}
}
