/*
 * Feeds binding work to the launcher in steps through this handler's own message queue. Message 1
 * binds items, message 2 binds the pending widget list and message 3 finishes binding; each one is
 * passed to a static Launcher method along with this handler. The launcher is held weakly, and
 * messages are dropped once it is collected or stopped is set, so binding can be abandoned midway.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

final class ItemBindingHandler extends Handler implements MessageQueue.IdleHandler {
    private final AppsAdapter callbacks;
    private final WeakReference launcherRef;
    private final ArrayList items;
    private final LinkedList pending;
    public boolean stopped = false;

    ItemBindingHandler(Launcher launcher, ArrayList items, ArrayList widgets, AppsAdapter callbacks) {
        launcherRef = new WeakReference(launcher);
        this.items = items;
        this.callbacks = callbacks;
        int screen = launcher.workspace.getCurrentScreen();
        int size = widgets.size();
        pending = new LinkedList();
        // Widgets on the current screen are bound first
        for (int i = 0; i < size; i++) {
            AppWidgetInfo info = (AppWidgetInfo) widgets.get(i);
            if (info.screen == screen) {
                pending.addFirst(info);
            } else {
                pending.addLast(info);
            }
        }
        Log.d("Launcher", "------> binding " + items.size() + " items");
        Log.d("Launcher", "------> binding " + widgets.size() + " widgets");
    }

    public final void startBinding() {
        Log.d("Launcher", "------> start binding items");
        // arg1 starts at 0 and arg2 carries items.size(); both are passed unchanged to
        // Launcher.bindItems.
        obtainMessage(1, 0, items.size()).sendToTarget();
    }

    public final void finishBinding() {
        obtainMessage(3).sendToTarget();
    }

    public final void scheduleIdle() {
        Looper.myQueue().addIdleHandler(this);
    }

    @Override
    public final boolean queueIdle() {
        obtainMessage(2).sendToTarget();
        // Returning false removes this idle handler after one run, so each scheduleIdle call posts
        // message 2 at most once.
        return false;
    }

    @Override
    public final void handleMessage(Message message) {
        Launcher launcher = (Launcher) launcherRef.get();
        if ((launcher != null) && (!stopped)) {
            switch (message.what) {
                case 1:
                    Launcher.bindItems(launcher, this, items, message.arg1, message.arg2);
                    break;
                case 2:
                    Launcher.bindPending(launcher, this, pending);
                    break;
                case 3:
                    Launcher.finishBinding(launcher, this, callbacks);
                    break;
            }
        }
    }
}
