/*
 * Holds one source entry's display title, icon and content URI, with a link back to its
 * CopyHomeController.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class AppItem {
	final CopyHomeController owner;

    public String title;

    public Drawable icon;

    public Uri uri;

    protected AppItem(CopyHomeController copyHomeController) {
		owner = copyHomeController;
		title = "";
        icon = null;
        uri = null;
    }
}
