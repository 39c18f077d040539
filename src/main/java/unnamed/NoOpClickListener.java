/*
 * Dialog click listener that ignores every click and acts on nothing, though it keeps a launcher
 * reference.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final Launcher launcher;

	NoOpClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

        @Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
