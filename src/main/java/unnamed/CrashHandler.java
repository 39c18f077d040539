package unnamed;

import android.util.Log;

/**
 * Default handler for uncaught exceptions. An out-of-memory crash restarts the application's
 * restart activity in a new process; any other crash goes on to the handler that was there before.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(CrashApplication.TAG, "uncaught exception in " + thread.getName(), e);
        CrashApplication app = CrashApplication.getInstance();
        if (app != null && app.restartActivity != null && CrashApplication.isOutOfMemory(e)) {
            CrashApplication.restartApp(app.restartActivity);
        } else if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
