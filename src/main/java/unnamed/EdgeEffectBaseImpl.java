/*
 * No-op edge-effect backend that EdgeEffectCompat picks below API 14: no effect object is created,
 * and calls report that the effect is finished or that nothing needs drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

final class EdgeEffectBaseImpl implements EdgeEffectImpl {
    @Override
    public final Object createEdgeEffect(Context context) {
        // This null becomes the handle passed back into every other method here, each of which
        // ignores it.
        return null;
    }

    @Override
    public final void setSize(Object obj, int width, int height) {
    }

    @Override
    public final boolean isFinished(Object obj) {
        return true;
    }

    @Override
    public final void finish(Object obj) {
    }

    @Override
    public final boolean onPull(Object obj, float deltaDistance) {
        return false;
    }

    @Override
    public final boolean onRelease(Object obj) {
        return false;
    }

    @Override
    public final boolean draw(Object obj, Canvas canvas) {
        return false;
    }
}
