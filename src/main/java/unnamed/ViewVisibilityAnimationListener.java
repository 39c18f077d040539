/*
 * Animation listener that sets a layout's visibility once its animation ends: VISIBLE when built
 * with visible true, GONE otherwise.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class ViewVisibilityAnimationListener implements Animation.AnimationListener {

	final LargePiclActivity activity;
	private final LinearLayout layout;
	private final boolean visible;

	public ViewVisibilityAnimationListener(LargePiclActivity activity,
			LinearLayout layout, boolean visible) {
		super();
		this.activity = activity;
		this.layout = layout;
		this.visible = visible;
	}

	/**
	 * Setting visibility at the end, not the start, lets a hide animation play on a view that is
	 * still visible.
	 */
	public final void onAnimationEnd(Animation animation) {
		layout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public final void onAnimationRepeat(Animation animation) {
		
	}

	public final void onAnimationStart(Animation animation) {
		
	}

}
