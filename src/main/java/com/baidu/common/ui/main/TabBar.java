/*
 * A five-tab bar that inflates its layout, finds each tab's LinearLayout and gives it its own
 * click listener built with this bar. setFocusedButton stores the new index and marks only the
 * matching tab view as selected, so the selected look follows focusedIndex. When animationEnabled
 * is set, it also builds a horizontal translation from the old tab's slot to the new one.
 */
package com.baidu.common.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import unnamed.BaseLinearLayoutView;
import unnamed.LayoutIds;
import unnamed.TabBarClickListener0;
import unnamed.TabBarClickListener1;
import unnamed.TabBarClickListener2;
import unnamed.TabBarClickListener3;
import unnamed.TabBarClickListener4;
import unnamed.ViewIds;

public class TabBar extends BaseLinearLayoutView {

	public TabBar(Context context) {
		super(context);
	}
	
	public TabBar(Context context, AttributeSet attr) {
		super(context, attr);
	}
	

	@Override
	protected final void initViews() {
		LayoutInflater inflater = (LayoutInflater)
				this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.tabbar, this, true);

		// Array slots are the indexes setFocusedButton compares against: home 0, discover 1,
		// manage 2, theme 3 and search 4. Search is bound before theme, but the slot decides the
		// index, not the order of binding.
		tabViews = new LinearLayout[5];
		tabViews[0] = (LinearLayout)findViewById(ViewIds.home);
		tabViews[0].setOnClickListener(new TabBarClickListener0(this));
		tabViews[1] = (LinearLayout)findViewById(ViewIds.discover);
		tabViews[1].setOnClickListener(new TabBarClickListener1(this));
		tabViews[2] = (LinearLayout)findViewById(ViewIds.manage);
		tabViews[2].setOnClickListener(new TabBarClickListener2(this));
		tabViews[4] = (LinearLayout)findViewById(ViewIds.search);
		tabViews[4].setOnClickListener(new TabBarClickListener4(this));
		tabViews[3] = (LinearLayout)findViewById(ViewIds.theme);
		tabViews[3].setOnClickListener(new TabBarClickListener3(this));
	}
	
	private final int animationDuration = 400;
	private LinearLayout[] tabViews;
	
	private int focusedIndex = 0;
	public void setFocusedButton(int focusedButtonIndex) {
		// Any index below 7 is stored. One outside 0 to 4, such as 5 or -1, matches no tab in the
		// loop below, so every tab ends up unselected.
		if(focusedButtonIndex >= 7)return;

		if(animationEnabled){
			// Each slot is a fifth of the screen width. On a 1080-pixel-wide screen, moving from
			// tab 1 to tab 3 runs from x 216 to x 648.
			TranslateAnimation animation = new TranslateAnimation(
                    focusedIndex * (context.getResources().getDisplayMetrics().widthPixels/5),
					focusedButtonIndex * (context.getResources().getDisplayMetrics().widthPixels/5),
                    0, 0);
			animation.setDuration(animationDuration);
			// Fill-after keeps the end position once the animation finishes instead of snapping
			// back to the start.
			animation.setFillAfter(true);
		}
		focusedIndex = focusedButtonIndex;

		for(int i = 0; i < tabViews.length; i++){
			tabViews[i].setSelected(i == focusedButtonIndex);
		}
	}
	
	
	public int getFocusedButtonIndex() {
		return focusedIndex;
	}
	
	/**
	 * Package-private and false unless set, so by default no animation is built.
	 */
	boolean animationEnabled;
	
}
