package unnamed;

/**
 * Receives a shortcut, as an intent uri, for a screen and a cell index on it.
 */
public interface ShortcutCallback {
    void onShortcut(String shortcut, int screen, int cell);
}
