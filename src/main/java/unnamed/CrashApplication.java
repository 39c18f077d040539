/*
 * Application subclass that, once created, installs a CrashHandler as the default handler for
 * uncaught exceptions and starts Analytics with AppPaths.channel. The constructor publishes the
 * instance through a weak reference, so static code such as restartApp can reach the application
 * context. restartApp schedules an activity launch through AlarmManager and then ends the process.
 * setRestartActivity stores an activity class and a five-minute delay in package-visible fields.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;

public class CrashApplication extends Application {
    static final String TAG = CommonUtils.simpleNameOf(CrashApplication.class);
    /**
     * Weak, so this static holder does not by itself keep the application reachable; getInstance
     * returns null before construction or once the reference is cleared.
     */
    private static WeakReference<CrashApplication> instance = null;
    Class<?> restartActivity = null;
    long restartDelay = 0l;

    public CrashApplication() {
        instance = new WeakReference<CrashApplication>(this);
    }

    public static CrashApplication getInstance() {
        return instance != null ? instance.get() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Applies to every thread that has no handler of its own and replaces any default handler
        // set earlier.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        Analytics.init(AppPaths.channel);
    }

    public String getReportUrl() {
        return null;
    }

    public final void setRestartActivity(Class<?> cls) {
        restartActivity = cls;
        // Five minutes in milliseconds: 1000 × 60 × 5 = 300000.
        restartDelay = 1000l * 60l * 5l;
    }

    // True if the throwable or any of its causes is exactly an OutOfMemoryError.
    static boolean isOutOfMemory(Throwable e) {
        if (OutOfMemoryError.class.equals(e.getClass())) {
            return true;
        }
        // Follows getCause links until one returns null.
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            if (OutOfMemoryError.class.equals(cause.getClass())) {
                return true;
            }
        }
        return false;
    }

    public static void restartApp(Class<?> cls) {
        Log.e(TAG, "about to restart the app with: " + cls.getName());

        // Depends on the constructor having run, since the weak reference is the only path to a
        // context here.
        CrashApplication app = CrashApplication.getInstance();

        Intent intent = new Intent(app.getApplicationContext(), cls);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                app.getBaseContext(), 0, intent, 0);

        AlarmManager manager = (AlarmManager) app
                .getSystemService(Context.ALARM_SERVICE);
        // RTC fires at wall-clock time 100 ms from now and does not wake a sleeping device; the
        // pending launch outlives this process, which System.exit ends on the next line.
        manager.set(AlarmManager.RTC, 100l + System.currentTimeMillis(),
                pendingIntent);

        System.exit(2);
    }
}
