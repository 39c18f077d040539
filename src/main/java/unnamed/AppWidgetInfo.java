/*
 * Holds a system widget's id and its host view; writeToValues adds only the id to the base item's
 * columns, and hostView is not written.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.ContentValues;

/**
 * A system app widget placed on the desktop, item type 4.
 */
public final class AppWidgetInfo extends ItemInfo {
    public int appWidgetId;
    public AppWidgetHostView hostView;

    public AppWidgetInfo(int appWidgetId) {
        itemType = 4;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void writeToValues(ContentValues values) {
        super.writeToValues(values);
        values.put("appWidgetId", appWidgetId);
    }
}
