/*
 * Passes each shortcut callback, with its string and two ints, straight to the static
 * Launcher.handleShortcut.
 */
package unnamed;

final class LoaderCallbackForwarder implements ShortcutCallback {
	final Launcher launcher;

	LoaderCallbackForwarder(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onShortcut(String value, int first,
			int second) {
		Launcher.handleShortcut(launcher, value, first, second);
	}
}
