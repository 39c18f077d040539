package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work of the copy thread on the main thread, where views may be touched.
 */
public final class UiThreadPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
