package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The platform-dependent side of EdgeEffectCompat; the effect object is opaque to callers.
 */
interface EdgeEffectImpl {
    Object createEdgeEffect(Context context);

    void setSize(Object obj, int width, int height);

    boolean isFinished(Object obj);

    void finish(Object obj);

    boolean onPull(Object obj, float deltaDistance);

    boolean onRelease(Object obj);

    boolean draw(Object obj, Canvas canvas);
}
