package unnamed;

import android.content.ComponentName;

/**
 * An entry of the launcher's own shortcut picker: its label, an icon of this app and the activity
 * the shortcut opens (or, with ACTION_CREATE_SHORTCUT, the activity that makes the shortcut).
 */
public final class AppShortcutItem {
    private final CharSequence title;
    private final int iconResId;
    final ComponentName component;
    final String action;

    public AppShortcutItem(CharSequence title, int iconResId, ComponentName component, String action) {
        this.title = title;
        this.iconResId = iconResId;
        this.component = component;
        this.action = action;
    }

    public final CharSequence getTitle() {
        return title;
    }

    public final int getIconResId() {
        return iconResId;
    }

    /** The list of the picker shows the title. */
    @Override
    public final String toString() {
        return title.toString();
    }
}
