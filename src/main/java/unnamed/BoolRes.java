/*
 * Names twenty-two boolean settings as int constants whose values fill 2131492864 to 2131492885
 * with no gap or repeat, though they are declared in alphabetical rather than numeric order.
 */
package unnamed;

public final class BoolRes
{
    /**
     * The fields are ints, not booleans, so none of them is itself a true or false state;
     * force_hidden_settings holds the lowest value, 2131492864, and config_close_apps_dockbar the
     * highest, 2131492885.
     */
    public static final int config_ab_tint = 2131492883;
    public static final int config_autosizeIcons = 2131492875;
    public static final int config_close_apps_dockbar = 2131492885;
    public static final int config_desktop_indicator = 2131492878;
    public static final int config_desktop_indicator_autohide = 2131492879;
    public static final int config_drawerAnimated = 2131492865;
    public static final int config_drawerLabels = 2131492876;
    public static final int config_drawer_navigate_catalogs = 2131492881;
    public static final int config_fadeDrawerLabels = 2131492877;
    public static final int config_hideStatusbar = 2131492866;
    public static final int config_notif_receiver = 2131492882;
    public static final int config_previewsNew = 2131492867;
    public static final int config_system_persistent = 2131492880;
    public static final int config_uiABBg = 2131492872;
    public static final int config_uiCloseDockbar = 2131492870;
    public static final int config_uiCloseFolder = 2131492871;
    public static final int config_uiDockbar = 2131492869;
    public static final int config_uiDots = 2131492868;
    public static final int config_uiHideLabels = 2131492873;
    public static final int config_wallpaperHack = 2131492874;
    public static final int config_wallpaper_scroll = 2131492884;
    public static final int force_hidden_settings = 2131492864;
}
