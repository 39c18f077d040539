package unnamed;

import android.view.animation.Interpolator;

/**
 * The quick action's opening: it grows a little past its size and settles back.
 */
final class QuickActionInterpolator implements Interpolator {
    final QuickAction quickAction;
    private static final float TENSION = 1.5f;

    QuickActionInterpolator(QuickAction quickAction) {
        this.quickAction = quickAction;
    }

    @Override
    public final float getInterpolation(float input) {
        float t = input - 1.0f;
        return t * t * ((TENSION + 1) * t + TENSION) + 1.0f;
    }
}
