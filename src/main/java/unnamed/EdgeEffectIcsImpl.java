/*
 * Backend that forwards each call to a platform EdgeEffect by casting the opaque handle back; the
 * handle must be one that createEdgeEffect made, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class EdgeEffectIcsImpl implements EdgeEffectImpl {
    @Override
    public final Object createEdgeEffect(Context context) {
        return new EdgeEffect(context);
    }

    @Override
    public final void setSize(Object obj, int width, int height) {
        ((EdgeEffect) obj).setSize(width, height);
    }

    @Override
    public final boolean isFinished(Object obj) {
        return ((EdgeEffect) obj).isFinished();
    }

    @Override
    public final void finish(Object obj) {
        ((EdgeEffect) obj).finish();
    }

    @Override
    public final boolean onPull(Object obj, float deltaDistance) {
        ((EdgeEffect) obj).onPull(deltaDistance);
        // Always tells the caller that a redraw is needed after a pull.
        return true;
    }

    @Override
    public final boolean onRelease(Object obj) {
        EdgeEffect effect = (EdgeEffect) obj;
        effect.onRelease();
        // True only when releasing left nothing to animate.
        return effect.isFinished();
    }

    @Override
    public final boolean draw(Object obj, Canvas canvas) {
        // The platform draw returns true while the effect still needs more frames.
        return ((EdgeEffect) obj).draw(canvas);
    }
}
