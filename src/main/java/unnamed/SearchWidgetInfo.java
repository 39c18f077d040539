/*
 * Builds the item description for the built-in search widget: a 4 by 1 cell item with type code
 * 1004 and the layout resource widget_search_local.
 */
package unnamed;

final class SearchWidgetInfo extends LauncherItemInfo {
    private SearchWidgetInfo(int resourceId) {
        super(resourceId);
        this.resourceId = resourceId;
    }

    protected static SearchWidgetInfo create() {
        SearchWidgetInfo info = new SearchWidgetInfo(LayoutIds2.widget_search_local);
        info.itemType = 1004;
        info.spanX = 4;
        info.spanY = 1;
        return info;
    }
}
