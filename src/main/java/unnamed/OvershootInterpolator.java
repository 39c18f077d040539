/*
 * Quartic easing curve that maps 0 to 0 and 1 to 1, rising above 1 before it settles.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class OvershootInterpolator implements Interpolator {
	private final float tension;

	public OvershootInterpolator(float t) {
		tension = t;
	}

    // With tt = t - 1: ((tension + 1) * tt + tension) * tt^4 + 1
    @Override
    public final float getInterpolation(final float t) {
		final float tt = t - 1.0f;
		// With tension 2 and t = 0.5: 0.5 × 0.0625 + 1 = 1.03125.
		return ((tt * (tension + 1.0f) + tension) * (tt * tt * tt * tt) + 1.0f);
	}
}
