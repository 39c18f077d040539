package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A live folder on the desktop (item type 3): its rows come from another app's content provider
 * at uri; baseIntent, when set, opens a row by its id; displayMode 2 shows a list, else a grid.
 */
public final class LiveFolderInfo extends LabeledItemInfo {
    public Intent baseIntent;
    public Uri uri;
    public int displayMode;
    public Drawable iconDrawable;
    public boolean hasDefaultIcon;

    LiveFolderInfo() {
        itemType = 3;
    }
}
