package unnamed;

import android.view.animation.Interpolator;

/**
 * The quick action's opening: it grows a little past its size and settles back.
 */
final class QuickActionInterpolator implements Interpolator {
    final QuickAction quickAction;
    private final OvershootInterpolator overshoot = new OvershootInterpolator(1.5f);

    QuickActionInterpolator(QuickAction quickAction) {
        this.quickAction = quickAction;
    }

    @Override
    public final float getInterpolation(float input) {
        return overshoot.getInterpolation(input);
    }
}
