/*
 * Runs a one-page introductory guide that leads into the launcher. onCreate inflates a single page
 * with a guide image and two visible buttons, and builds one indicator dot per page inside a
 * hidden group. The page list goes to a GuidePagerAdapter, and page changes to a
 * GuidePageChangeListener, both constructed with this activity. Pager touches go to a
 * GestureDetector driven by GuideFlingListener. enterLauncher turns the guide flag off, opens
 * BaiduLauncher and finishes, while the back key only schedules GuideFinishRunnable half a second
 * later.
 */
package com.baidu.launcherex.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.DimenRes;
import unnamed.DrawableIds;
import unnamed.GuideCloseClickListener;
import unnamed.GuideFinishRunnable;
import unnamed.GuideFlingListener;
import unnamed.GuideNextClickListener;
import unnamed.GuidePageChangeListener;
import unnamed.GuidePagerAdapter;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.SettingsPrefs;

public class Guide extends Activity implements View.OnTouchListener {

	private ViewGroup rootView;

	private ArrayList pageViews;

	private ImageView currentIndicator;

	private ImageView[] indicatorViews;

	private ViewGroup indicatorGroup;

	private GestureDetector gestureDetector;

	private ViewPager viewPager;

	private int currentPage = 0;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Requested before setContentView near the end of onCreate, as the window requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = getLayoutInflater();
		this.pageViews = new ArrayList();

		View pageView2 = inflater.inflate(LayoutIds2.pageitem, null);
		ImageView imageView2 = (ImageView) pageView2.findViewById(ResourceIds2.pic);
		imageView2.setBackgroundResource(DrawableIds.guide2);
		Button goMainButton = (Button) pageView2.findViewById(ResourceIds2.go_main);
		goMainButton.setVisibility(View.VISIBLE);
		goMainButton.setOnClickListener(new GuideCloseClickListener(this));
		Button cancelButton = (Button) pageView2.findViewById(ResourceIds2.cancel_main);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new GuideNextClickListener(this));
		// Only this page is added, so pageViews holds one view and the indicator array below has
		// length 1.
		pageViews.add(pageView2);

		gestureDetector = new GestureDetector(this, new GuideFlingListener(this));

		// Sized from the page list, so it must be created after every page has been added.
		this.indicatorViews = new ImageView[this.pageViews.size()];
		this.rootView = ((ViewGroup) inflater.inflate(LayoutIds2.view_guide, null));
		this.indicatorGroup = ((ViewGroup) this.rootView
				.findViewById(ResourceIds2.viewGroup));
		this.viewPager = ((ViewPager) this.rootView.findViewById(ResourceIds2.guidePages));
		this.viewPager.setOnTouchListener(this);
		this.viewPager.setLongClickable(true);
		// The dots are still created and added below, but the group stays hidden.
		this.indicatorGroup.setVisibility(View.GONE);
		int indicatorWidth = getResources().getDimensionPixelSize(
				DimenRes.guide_dot_width);
		int indicatorPadding = getResources().getDimensionPixelSize(
				DimenRes.guide_dot_padding);
		for (int i = 0; i < this.pageViews.size(); i++) {
			// currentIndicator serves as a loop temporary and ends up holding the last dot
			// created.
			this.currentIndicator = new ImageView(this);
			this.currentIndicator.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
					indicatorWidth));
			this.currentIndicator.setPadding(indicatorPadding, 0, indicatorPadding, 0);
			this.indicatorViews[i] = this.currentIndicator;
			// The first dot starts focused to match page 0, which is the initial value of
			// currentPage.
			if (i == 0) {
				this.indicatorViews[i]
						.setImageResource(DrawableIds.page_indicator_focused);
			} else {
				this.indicatorViews[i].setImageResource(DrawableIds.page_indicator);
			}
			this.indicatorGroup.addView(this.indicatorViews[i]);
		}
		setContentView(this.rootView);
		this.viewPager.setAdapter(new GuidePagerAdapter(this));
		this.viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	public final void enterLauncher() {
		// Turns the guide flag off before opening BaiduLauncher. Finishing this activity removes
		// it from the back stack, so pressing back in the launcher does not return here.
		SettingsPrefs.getInstance(this).disableGuideShow();
		startActivity(new Intent(this, BaiduLauncher.class));
		finish();
	}

	public final void skipGuide() {
		// Any exception from posting is swallowed. The delayed runnable does the actual work 500
		// ms later.
		try {
			CommonUtils.postToMainThreadDelayed(new GuideFinishRunnable(this)
					, 500L);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed, so the default back handling does not run and skipGuide is used
		// instead. Every other key goes to the base handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			skipGuide();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	public static ArrayList getPageViews(Guide guide) {
		return guide.pageViews;
	}

	public static ImageView[] getIndicatorViews(Guide guide) {
		return guide.indicatorViews;
	}

	public static void setCurrentPage(Guide guide, int currentPage) {
		guide.currentPage = currentPage;
	}

	public static int getCurrentPage(Guide guide) {
		return guide.currentPage;
	}

}
