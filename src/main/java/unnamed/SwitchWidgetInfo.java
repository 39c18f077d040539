/*
 * Builds the item description for the built-in switch widget: a 4 by 1 cell item with type code
 * 1001 and the layout resource widget_switch_local.
 */
package unnamed;

public final class SwitchWidgetInfo extends LauncherItemInfo {
    private SwitchWidgetInfo(int resourceId) {
        super(resourceId);
        this.resourceId = resourceId;
    }

    public static SwitchWidgetInfo create() {
        SwitchWidgetInfo info = new SwitchWidgetInfo(LayoutIds2.widget_switch_local);
        info.itemType = 1001;
        info.spanX = 4;
        info.spanY = 1;
        return info;
    }
}
