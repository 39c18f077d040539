/*
 * Reloads the launcher with a false argument whenever the observed content reports a change.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class ChangeObserver extends ContentObserver {
    final Launcher launcher;

    public ChangeObserver(Launcher launcher) {
        // The no-argument Handler binds to the constructing thread's Looper, so onChange is
        // delivered on that thread.
        super(new Handler());
        this.launcher = launcher;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        launcher.reload(false);
    }
}
