package unnamed;

/**
 * Memory widget item: item type 1005, two cells wide and one cell tall.
 */
public final class ClearMemoryWidgetInfo extends LauncherItemInfo {
    private ClearMemoryWidgetInfo(int layoutId) {
        super(layoutId);
    }

    public static ClearMemoryWidgetInfo create() {
        ClearMemoryWidgetInfo info = new ClearMemoryWidgetInfo(LayoutIds2.widget_clear_memory_local);
        info.itemType = 1005;
        info.spanX = 2;
        info.spanY = 1;
        return info;
    }
}
