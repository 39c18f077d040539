/*
 * Forwards each shortcut callback, with its screen and cell, to the static Launcher.handleShortcut
 * for the stored launcher.
 */
package unnamed;

final class LauncherBridge implements ShortcutCallback {
    final Launcher launcher;

    LauncherBridge(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onShortcut(String shortcut, int screen, int cell) {
        Launcher.handleShortcut(launcher, shortcut, screen, cell);
    }
}
