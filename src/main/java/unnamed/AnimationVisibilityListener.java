/*
 * Animation listener that, when an animation finishes, shows or removes a layout view according to
 * a flag fixed at construction; repeat and start events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.wallpaper.MainActivity;

public final class AnimationVisibilityListener
 implements Animation.AnimationListener
{
	public AnimationVisibilityListener(final MainActivity activity,
									   final BaseLinearLayoutView target,
									   final boolean visibility) {
		super();
		this.activity = activity;
		this.view = target;
		this.visible = visibility;
	}

	@Override
	public final void onAnimationEnd (final Animation animation) {
		// Hiding uses GONE rather than INVISIBLE, so the view stops taking layout space once the
		// animation ends.
		view.setVisibility(visible? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onAnimationRepeat (final Animation animation) {
	}

	@Override
	public final void onAnimationStart (final Animation animation) {
	}

	final MainActivity activity;
	private final BaseLinearLayoutView view;
	private final boolean visible;
}
