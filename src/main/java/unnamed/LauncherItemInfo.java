package unnamed;

import android.content.ContentValues;

/**
 * A desktop item drawn by this app itself (switch, clock, search or advert widget). Its view is
 * inflated from layoutId; the item type names the kind.
 */
public class LauncherItemInfo extends ItemInfo {
    public int layoutId;
    public int resourceId;
    /** Cell index on the screen, row by row. */
    public int cell;

    public LauncherItemInfo() {
    }

    public LauncherItemInfo(int layoutId) {
        this.layoutId = layoutId;
    }

    public void onAddToDatabase(ContentValues values) {
        writeToValues(values);
    }
}
