/*
 * A RelativeLayout whose setPressed ignores every call, so that method never gives it a pressed
 * state.
 */
package com.baidu.launcherex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UnpressableLayout extends RelativeLayout {

	public UnpressableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Skipping the base method also stops the pressed state from being passed down to children
	 * from here.
	 */
	@Override
	public void setPressed(boolean pressed) {
	}

}
