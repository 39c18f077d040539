/*
 * Stand-in for the statistics SDK that the app reports usage events to (the vendor's SDK is not
 * to be had). It writes each event to the log and sends nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void init(String channel) {
        Log.i(TAG, "init channel=" + channel);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + ": " + label);
    }

    public static void logEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void track(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trace(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void onClickEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }
}
