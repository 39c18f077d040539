package unnamed;

/**
 * The clock widget of the first screen: item type 1002, four cells wide and one cell tall.
 */
public final class HomeWidgetInfo extends LauncherItemInfo {
    private HomeWidgetInfo(int layoutId) {
        super(layoutId);
    }

    public static HomeWidgetInfo create() {
        HomeWidgetInfo info = new HomeWidgetInfo(LayoutIds2.widget_clock_local);
        info.itemType = 1002;
        info.spanX = 4;
        info.spanY = 1;
        return info;
    }
}
