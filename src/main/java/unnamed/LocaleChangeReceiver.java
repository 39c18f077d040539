/*
 * Listens for the system locale change and makes the shared launcher model reload, so labels
 * follow the new language.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The system language changed: the launcher loads its labels again.
 */
public final class LocaleChangeReceiver extends BroadcastReceiver {
    final Launcher launcher;

    public LocaleChangeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions the receiver may get are ignored.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            Launcher.model.startLoader(true, launcher, true, true);
        }
    }
}
