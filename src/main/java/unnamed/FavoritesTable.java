package unnamed;

import android.net.Uri;

/**
 * The favorites table of Launcher2Provider: one row a desktop, folder or dock item.
 */
public final class FavoritesTable {
    public static final String AUTHORITY = "com.baidu.wallpaperex.settings";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
    public static final Uri CONTENT_URI_NO_NOTIFICATION = Uri.parse("content://" + AUTHORITY + "/favorites?notify=false");
    /** Container of desktop items. */
    public static final int CONTAINER_DESKTOP = -100;
    /** Container of dock button items; cellX is the button index. */
    public static final int CONTAINER_DOCK = -101;

    public static Uri getContentUri(long id, boolean notify) {
        return Uri.parse("content://" + AUTHORITY + "/favorites/" + id + "?notify=" + notify);
    }
}
