/*
 * Names the animation entries as int constants so callers refer to them by name; the values rise
 * by one per line in declaration order, from 2130968576 for anim_splash to 2130968591 for
 * toast_exit, so all sixteen are distinct.
 */
package unnamed;

public final class AnimRes
{
    public static final int anim_splash = 2130968576;
    public static final int fade_out_fast = 2130968577;
    public static final int leftin = 2130968578;
    public static final int leftout = 2130968579;
    public static final int popup_fadein = 2130968580;
    public static final int popup_fadeout = 2130968581;
    public static final int previews_fade_in = 2130968582;
    public static final int quickaction = 2130968583;
    public static final int quickaction_above_enter = 2130968584;
    public static final int quickaction_above_exit = 2130968585;
    public static final int quickaction_below_enter = 2130968586;
    public static final int quickaction_below_exit = 2130968587;
    public static final int rightin = 2130968588;
    public static final int rightout = 2130968589;
    public static final int toast_enter = 2130968590;
    public static final int toast_exit = 2130968591;
}
