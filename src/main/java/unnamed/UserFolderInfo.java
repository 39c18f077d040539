/*
 * Holds a user folder's shortcuts in insertion order, with item type 2. When it is stored, the
 * folder title is added under "title", which requires a non-null title.
 */
package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;

public final class UserFolderInfo extends LabeledItemInfo {
    public ArrayList items;

    UserFolderInfo() {
        items = new ArrayList();
        itemType = 2;
    }

    public final void addItem(ShortcutInfo item) {
        items.add(item);
    }

    public final void removeItem(ShortcutInfo item) {
        // Removes the first entry that is equal to item, if there is one.
        items.remove(item);
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);
        values.put("title", title.toString());
    }
}
