/*
 * Names twenty-seven integer entries as int constants whose values fill 2131558400 to 2131558426
 * once each, listed alphabetically rather than by value.
 */
package unnamed;

public final class IntegerRes
{
    public static final int book_anim_duration = 2131558421;
    public static final int config_ab_tint_color = 2131558417;
    public static final int config_defaultScreen = 2131558408;
    public static final int config_desktopBounce = 2131558401;
    /**
     * config_desktopColumns (2131558414) and config_desktopRows (2131558415) are adjacent, columns
     * first.
     */
    public static final int config_desktopColumns = 2131558414;
    public static final int config_desktopRows = 2131558415;
    public static final int config_desktopScreens = 2131558407;
    public static final int config_desktopSpeed = 2131558400;
    /**
     * The drawer grid names run portrait columns, portrait rows, landscape columns, landscape rows
     * at 2131558403 through 2131558406.
     */
    public static final int config_drawerColumnsLandscape = 2131558405;
    public static final int config_drawerColumnsPortrait = 2131558403;
    public static final int config_drawerRowsLandscape = 2131558406;
    public static final int config_drawerRowsPortrait = 2131558404;
    public static final int config_drawer_color = 2131558413;
    public static final int config_highlights_color = 2131558411;
    public static final int config_highlights_color_focus = 2131558412;
    public static final int config_indicator_height = 2131558418;
    public static final int config_notif_size = 2131558416;
    public static final int config_pageHorizontalMargin = 2131558402;
    public static final int config_uiScaleAB = 2131558410;
    public static final int config_zoomSpeed = 2131558409;
    /**
     * The help, loading, menu and navigate durations hold 2131558419 to 2131558426, with
     * book_anim_duration at 2131558421 among them.
     */
    public static final int help_anim_duration = 2131558422;
    public static final int help_show_anim_duration = 2131558423;
    public static final int loading_duration_step1 = 2131558425;
    public static final int loading_duration_step2 = 2131558426;
    public static final int menu_anim_duration = 2131558419;
    public static final int menu_more_anim_duration = 2131558420;
    public static final int navigate_anim_duration = 2131558424;
}
