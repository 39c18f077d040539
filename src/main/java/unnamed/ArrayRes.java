/*
 * Names nineteen array entries as int constants, each distinct, spanning 2131361792 to 2131361810.
 */
package unnamed;

public final class ArrayRes
{
    /**
     * Each *_entries constant has a matching *_values constant exactly 7 above it:
     * app_drawer_style_entries is 2131361798 and app_drawer_style_values is 2131361805, and the
     * other six pairs keep the same offset.
     */
    public static final int app_drawer_style_entries = 2131361798;
    public static final int app_drawer_style_values = 2131361805;
    public static final int deletezone_entries = 2131361797;
    public static final int deletezone_values = 2131361804;
    public static final int desktop_indicator_entries = 2131361793;
    public static final int desktop_indicator_values = 2131361800;
    public static final int home_orientation_entries = 2131361794;
    public static final int home_orientation_values = 2131361801;
    public static final int main_dock_entries = 2131361796;
    public static final int main_dock_values = 2131361803;
    public static final int menu_binding_entries = 2131361792;
    public static final int menu_binding_values = 2131361799;
    public static final int moreitems = 2131361809;
    public static final int screen_cache_entries = 2131361795;
    public static final int screen_cache_values = 2131361802;
    public static final int sortitems = 2131361808;
    public static final int sortthumbtracid = 2131361810;
    public static final int themes = 2131361806;
    public static final int themes_name = 2131361807;
}
