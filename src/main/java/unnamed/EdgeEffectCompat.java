/*
 * Offers one overscroll edge-effect API across platform levels: a static backend is chosen once by
 * SDK level, and each instance keeps an opaque effect handle that this backend creates and
 * receives on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

public final class EdgeEffectCompat {
    /**
     * Shared by all instances and set once when the class loads.
     */
    private static EdgeEffectImpl impl;

    /**
     * Null when the base backend is in use.
     */
    private Object effect;

    static {
        // android.widget.EdgeEffect exists from API 14, so older levels get the inert backend.
        if (Build.VERSION.SDK_INT >= 14) {
            impl = new EdgeEffectIcsImpl();
        } else {
            impl = new EdgeEffectBaseImpl();
        }
    }

    public EdgeEffectCompat(Context context) {
        this.effect = impl.createEdgeEffect(context);
    }

    public final void setSize(int width, int height) {
        impl.setSize(this.effect, width, height);
    }

    public final boolean isFinished() {
        return impl.isFinished(this.effect);
    }

    public final void finish() {
        impl.finish(this.effect);
    }

    public final boolean onPull(float deltaDistance) {
        return impl.onPull(this.effect, deltaDistance);
    }

    public final boolean onRelease() {
        return impl.onRelease(this.effect);
    }

    public final boolean draw(Canvas canvas) {
        return impl.draw(this.effect, canvas);
    }
}
