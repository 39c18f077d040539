package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desktop grid size from the launcher preferences (number fields, stored as text), four by four
 * unless set.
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

    public static void setDefaultScreen(Context context, int screen) {
        prefs(context).edit().putInt("defaultScreen", screen).commit();
    }
}
