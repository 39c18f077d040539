/*
 * Reloads the workspace through the static Launcher.reloadWorkspace on every change to the
 * observed content, delivered on the looper of the thread that built the observer.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class WorkspaceObserver extends ContentObserver {
	final Launcher launcher;

	public WorkspaceObserver(Launcher launcher) {
		super(new Handler());
		this.launcher = launcher;
	}

	@Override
	public final void onChange(boolean selfChange) {
		Launcher.reloadWorkspace(launcher);
	}
}
