/*
 * Hides the given view when its animation ends; visibleAtEnd is always false here, so the view
 * ends GONE, and the start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Animation listener to toggle visibility after animation
public final class VisibilityAnimationListener implements Animation.AnimationListener {

    final RecommendActivity activity;
    private final BaseLinearLayoutView view;
    private final boolean visibleAtEnd;

    public VisibilityAnimationListener(RecommendActivity activity, BaseLinearLayoutView view) {
        this.activity = activity;
        this.view = view;
        this.visibleAtEnd = false;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.setVisibility(visibleAtEnd ? View.VISIBLE : View.GONE);
    }
}
