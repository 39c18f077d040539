/*
 * Holds an advert for the launcher workspace, keeping each field as text and flattening all of
 * them into one "intent" string stored with the item. buildIntent joins id, url, name, note,
 * image, icon, package, size and type with "!-", onAddToDatabase writes that string, and
 * parseIntent splits it back, so buildIntent must run before the item is saved.
 */
package unnamed;

import android.content.ContentValues;

public final class AdvertItem extends LauncherItemInfo {
    public AdvertItem() {
        layoutId = LayoutIds2.widget_advert;
    }

    private AdvertItem(int layoutId) {
      super(layoutId);
      this.layoutId = layoutId;
    }

    public static AdvertItem create(int screen, int cell) {
      AdvertItem advert = new AdvertItem(LayoutIds2.widget_advert);
      advert.itemType = 1003;
      advert.screen = screen;
      advert.cell = cell;
      return advert;
    }

    public final void setPosition(int screen, int cell) {
        itemType = 1003;
        this.screen = screen;
        this.cell = cell;
    }

    @Override
    public final void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put("intent", intent);
    }

    public final void buildIntent() {
        intent = new StringBuilder(String.valueOf(id)).append(delimiter)
            .append(url).append(delimiter)
            .append(name).append(delimiter)
            .append(note).append(delimiter)
            .append(image).append(delimiter)
            .append(icon).append(delimiter)
            .append(pkgName).append(delimiter)
            .append(size).append(delimiter)
            .append(type).toString();
    }

    /**
     * Fields are read back by position. A missing index throws, the exception is swallowed, and
     * the earlier fields stay set while the rest stay unchanged. String.split drops trailing empty
     * parts, so an empty type shortens the array, and a value containing "!-" shifts every later
     * field.
     */
    public final void parseIntent() {
        try {
            String[] params = intent.split(delimiter);
            id = params[0];
            url = params[1];
            name = params[2];
            note = params[3];
            image = params[4];
            icon = params[5];
            pkgName = params[6];
            size = params[7];
            type = params[8];
        } catch (Exception ignored) {}
    }

    public String id = "";
    public String url = "";
    public String name = "";
    public String note = "";
    public String image = "0";
    public String icon = "";
    public String pkgName = "";
    public String size = "";
    public String type = "1";
    public String intent = "";

    private String delimiter = "!-";
}
