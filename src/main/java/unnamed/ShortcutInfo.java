package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An application or shortcut on the desktop, in a folder or on a dock button. Item type 0 is an
 * application, 1 a shortcut.
 */
public final class ShortcutInfo extends LabeledItemInfo {
    public Intent intent;
    public Drawable icon;
    /** The label shown under the icon; the title when loaded from the favorites. */
    public CharSequence label;
    /** Set once the icon has been fitted to the icon size. */
    public boolean filtered;
    public Intent.ShortcutIconResource iconResource;

    public ShortcutInfo() {
        itemType = 0;
    }

    public final void setLabel(CharSequence value) {
        title = value;
        label = value;
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);
        values.put("title", title == null ? null : title.toString());
        values.put("intent", intent == null ? null : intent.toUri(0));
        if (iconResource != null) {
            values.put("iconType", 0);
            values.put("iconPackage", iconResource.packageName);
            values.put("iconResource", iconResource.resourceName);
        }
    }
}
