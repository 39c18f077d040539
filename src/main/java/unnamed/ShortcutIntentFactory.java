package unnamed;

import android.content.Intent;

/**
 * Makes the intent a shortcut of the launcher's own picker stores: its action on its activity.
 */
public final class ShortcutIntentFactory {
    private static ShortcutIntentFactory instance;

    public static ShortcutIntentFactory getInstance() {
        if (instance == null) {
            instance = new ShortcutIntentFactory();
        }
        return instance;
    }

    public final Intent create(AppShortcutItem item) {
        Intent intent = new Intent(item.action);
        intent.setComponent(item.component);
        return intent;
    }
}
