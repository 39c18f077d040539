/*
 * Holds one row of the action list: a label read from a string resource, an optional icon and the
 * action type number given by the adapter.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ActionItem {
    final ActionListAdapter adapter;
    public final CharSequence label;
    public final Drawable icon;
    public final int actionType;

    public ActionItem(ActionListAdapter adapter, Resources resources, int labelId, int iconId, int actionType) {
        super();
        this.adapter = adapter;
        this.label = resources.getString(labelId);
        // An icon id of -1 means no icon, so icon is null and the row shows text only.
        if(iconId != -1) {
            this.icon = resources.getDrawable(iconId);
        } else {
            this.icon = null;
        }

        this.actionType = actionType;
    }
}
