package unnamed;

import android.content.ContentValues;

// A generic launcher item: an app, a shortcut, a folder, a widget or similar
public class ItemInfo {

    /**
     * An id, container, screen or cell of -1 means unset. Spans default to one cell.
     */
    public long id = -1;
    public int itemType; // Folder, app, widget, etc

    public long container = -1; // The folder or screen container


    public int screen = -1;
    public int cellX = -1; // The cell X position
	public int cellY = -1; // The cell Y position
	public int spanX = 1; // How many spans X
	public int spanY = 1; // How many spans Y
    boolean unplaced = false; // When set, only the item type is written to the values

    ItemInfo() { }

    ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    /**
     * Copies identity and placement, but not unplaced, which keeps this object's value.
     */
    void copyFrom(ItemInfo info) {
    	id = info.id;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        screen = info.screen;
        itemType = info.itemType;
        container = info.container;
    }

    /**
     * itemType is always written. Placement columns are written only when unplaced is false.
     */
    public void writeToValues(ContentValues values) {
        values.put("itemType", itemType);
        if (!unplaced) {
            values.put("container", container);
            values.put("screen", screen);
            values.put("cellX", cellX);
            values.put("cellY", cellY);
            values.put("spanX", spanX);
            values.put("spanY", spanY);
        }
    }
}
