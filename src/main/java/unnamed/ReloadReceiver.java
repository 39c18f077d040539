/*
 * Asks the launcher to reload its apps for every broadcast received, ignoring the action and
 * extras; which broadcasts arrive depends on how it is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver {
	final Launcher launcher;

	private ReloadReceiver(Launcher launcher) {
		this.launcher = launcher;
	}

	ReloadReceiver(Launcher launcher, byte ignored) {
		this(launcher);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		launcher.reloadApps();
	}
}
