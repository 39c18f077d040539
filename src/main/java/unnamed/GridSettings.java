package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desktop grid size from the launcher preferences (number fields, stored as text), four by four
 * unless set; the colours chosen in the advanced settings (ARGB), the config_ integers unless set.
 */
public final class GridSettings {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("launcher.preferences.almostnexus", Context.MODE_PRIVATE);
    }

    public static int getRowCount(Context context) {
        return Integer.parseInt(prefs(context).getString("desktopRows", "4"));
    }

    public static int getColumnCount(Context context) {
        return Integer.parseInt(prefs(context).getString("desktopColumns", "4"));
    }

    public static int getScreenCount(Context context) {
        return prefs(context).getInt("desktopScreens", 5);
    }

    /** Kept where screens are added or removed, so the desktop has them after a restart. */
    public static void setScreenCount(Context context, int screens) {
        prefs(context).edit().putInt("desktopScreens", screens).commit();
    }

    public static int getDefaultScreen(Context context) {
        return prefs(context).getInt("defaultScreen", 2);
    }

    /** The drawer's background at its full opacity. */
    public static int getDrawerColor(Context context) {
        return prefs(context).getInt("drawer_color", context.getResources().getInteger(IntegerRes.config_drawer_color));
    }

    /** A pressed application in the drawer. */
    public static int getHighlightsColor(Context context) {
        return prefs(context).getInt("highlights_color", context.getResources().getInteger(IntegerRes.config_highlights_color));
    }

    /** A focused application in the drawer. */
    public static int getFocusHighlightsColor(Context context) {
        return prefs(context).getInt("highlights_color_focus", context.getResources().getInteger(IntegerRes.config_highlights_color_focus));
    }

    /** The tint of the dock's action buttons, multiplied into their icons. */
    public static int getTintColor(Context context) {
        return prefs(context).getInt("uiABTintColor", context.getResources().getInteger(IntegerRes.config_ab_tint_color));
    }

    public static void setDefaultScreen(Context context, int screen) {
        prefs(context).edit().putInt("defaultScreen", screen).commit();
    }
}
