package unnamed;

final class LoaderCallbackForwarder implements ShortcutCallback {
	final Launcher launcher;

	LoaderCallbackForwarder(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onShortcutUpdate(String value, int first,
			int second) {
		Launcher.handleShortcut(launcher, value, first, second);
	}
}
