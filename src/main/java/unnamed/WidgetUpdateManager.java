package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the launcher's clock and switch widgets current: while running it sends their update
 * broadcasts once a minute, for the kinds on the current screen. The launcher scans the screen in
 * view (refreshWidgetBroadcasts) once the desktop is bound and whenever the screen changes.
 */
public final class WidgetUpdateManager implements Runnable {
    private static WidgetUpdateManager instance;
    private static final long INTERVAL = 60 * 1000L;

    public boolean hasClockWidget;
    public boolean hasSwitchWidget;
    public boolean hasClearMemoryWidget;
    public boolean running;
    /** Set when the user added a widget of the kind from the widget menu. */
    public boolean clockAdded;
    public boolean switcherAdded;
    public boolean clearMemoryAdded;
    /** While set, adding a widget does not restart the updates. */
    public boolean refreshSuppressed;
    /** Set from the launcher's onResume to its onPause: the updates run only in between. */
    public boolean visible;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized WidgetUpdateManager getInstance() {
        if (instance == null) {
            instance = new WidgetUpdateManager();
        }
        return instance;
    }

    public final void start() {
        handler.removeCallbacks(this);
        // A scan of the screen or an added widget while the launcher is not in front starts nothing.
        running = visible;
        if (running) {
            handler.post(this);
        }
    }

    public final void stop() {
        handler.removeCallbacks(this);
        running = false;
    }

    @Override
    public final void run() {
        WallpaperExApp app = WallpaperExApp.getInstance3();
        // A widget added from the widget menu since the last pass is on the screen in view.
        if (clockAdded) {
            hasClockWidget = true;
            clockAdded = false;
        }
        if (switcherAdded) {
            hasSwitchWidget = true;
            switcherAdded = false;
        }
        if (clearMemoryAdded) {
            hasClearMemoryWidget = true;
            clearMemoryAdded = false;
        }
        if (hasClockWidget) {
            app.sendBroadcast(new Intent("com.baidu.widget.clock_update_time").setPackage(app.getPackageName()));
        }
        if (hasSwitchWidget) {
            app.sendBroadcast(new Intent("com.baidu.widget.brightness_changed").setPackage(app.getPackageName()));
        }
        if (running) {
            handler.postDelayed(this, INTERVAL);
        }
    }
}
