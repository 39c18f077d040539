/*
 * Calls the static Launcher.refreshProviders on every change to the observed content, delivered on
 * the looper of the thread that built the observer.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class ProviderObserver extends ContentObserver {
	final Launcher launcher;

	public ProviderObserver(Launcher launcher) {
		super(new Handler());
		this.launcher = launcher;
	}

	@Override
	public final void onChange(boolean selfChange) {
		Launcher.refreshProviders(this.launcher);
	}
}
