/*
 * Names fifty-three color entries as int constants whose values cover 2131099648 to 2131099700
 * once each, so a value maps back to exactly one name; declaration order is alphabetical and does
 * not follow the numbers.
 */
package unnamed;

public final class ColorRes
{
    public static final int appwidget_error_color = 2131099656;
    public static final int black = 2131099660;
    public static final int bright_text_dark_focused = 2131099696;
    public static final int bubble_dark_background = 2131099654;
    public static final int ccm_listview_divider = 2131099662;
    public static final int ccm_listview_header_divider = 2131099663;
    public static final int color_button_belle = 2131099697;
    public static final int color_cell_normal = 2131099678;
    public static final int color_cell_press = 2131099679;
    public static final int color_item_text_copyright = 2131099688;
    public static final int color_more_item_click = 2131099687;
    public static final int color_more_item_normal = 2131099686;
    public static final int color_text_hint = 2131099690;
    public static final int color_text_shadow = 2131099689;
    /**
     * The color_theme_* names run downward from color_theme_detail_name at 2131099677 to
     * color_theme_title_normal at 2131099674, the reverse of their listing order.
     */
    public static final int color_theme_detail_name = 2131099677;
    public static final int color_theme_item_name = 2131099676;
    public static final int color_theme_tab_normal = 2131099675;
    public static final int color_theme_title_normal = 2131099674;
    public static final int color_title_melle_normal = 2131099659;
    public static final int color_title_melle_selected = 2131099658;
    /**
     * The confirm_btn group uses 2131099692 to 2131099694, while its text color selector sits
     * apart at 2131099698, next to the other two *_selector names at 2131099699 and 2131099700.
     */
    public static final int confirm_btn_idle = 2131099693;
    public static final int confirm_btn_pressed = 2131099692;
    public static final int confirm_btn_text_color_selector = 2131099698;
    public static final int confirm_btn_unabled = 2131099694;
    public static final int delete_color_filter = 2131099655;
    public static final int dialog_bg = 2131099691;
    public static final int drawer_bg_color = 2131099684;
    public static final int largepic_button_text_color_selector = 2131099699;
    public static final int more_back = 2131099685;
    /**
     * The four preference* names take the consecutive block 2131099680 to 2131099683.
     */
    public static final int preference_window_bg = 2131099680;
    public static final int preferences_disable_text = 2131099683;
    public static final int preferences_key_text = 2131099681;
    public static final int preferences_summary_text = 2131099682;
    public static final int rename_dialog_text_color = 2131099651;
    public static final int rename_dialog_title_text_color = 2131099652;
    /**
     * The settings title bar, about and feedback names form one run from 2131099664 to 2131099673,
     * including settins_feedback_linearlayout_background at 2131099668.
     */
    public static final int setting_titleBar_leftAndRight = 2131099672;
    public static final int setting_titleBar_transparent = 2131099673;
    public static final int settings_about_textView_banner = 2131099671;
    public static final int settings_about_textView_copyright = 2131099670;
    public static final int settings_about_textView_version = 2131099669;
    public static final int settings_feedback_background = 2131099664;
    public static final int settings_feedback_editText = 2131099666;
    public static final int settings_feedback_scrollView = 2131099667;
    public static final int settings_feedback_textView = 2131099665;
    public static final int settins_feedback_linearlayout_background = 2131099668;
    public static final int snag_callout_color = 2131099657;
    public static final int tabbar_button_text_color_selector = 2131099700;
    /**
     * transparent (2131099661) and transparents (2131099695) are two distinct entries, so swapping
     * one name for the other changes which entry is used.
     */
    public static final int transparent = 2131099661;
    public static final int transparents = 2131099695;
    /**
     * The two update_notification names and the two rename_dialog names hold 2131099649 to
     * 2131099652, just above white at 2131099648.
     */
    public static final int update_notification_fileName_textColor = 2131099649;
    public static final int update_notification_rate_textColor = 2131099650;
    public static final int white = 2131099648;
    public static final int window_background = 2131099653;
}
