/*
 * Starts a GpsToggleTask with the earlier GPS state, the context and the message id; the array
 * order must match what the task reads as params[0], params[1] and params[2].
 */
package unnamed;

import android.content.Context;

final class GpsToggleRunnable implements Runnable {

    private final Context context;

    private final boolean enabled;

    private final int position;

    GpsToggleRunnable(boolean enabled, Context context, int position) {
        this.enabled = enabled;
        this.context = context;
        this.position = position;
    }

    @Override
    public final void run() {
        (new GpsToggleTask()).execute(new Object[] { enabled, context, Integer.valueOf(position) });
    }

}
