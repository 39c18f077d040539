/*
 * Defines named int constants and nothing else: no methods, no instance state and no logic beyond
 * fixing each value. The 656 fields take every value from 2130837504 through 2130838159 once. A
 * first run of 621 fields rises by one in declaration order from 2130837504 to 2130838124, passing
 * over the other 35 wherever they are declared. Those 35 hold 2130838125 through 2130838159 in an
 * order unrelated to their place in the file. Two of them get their values in the static
 * initializer at the end rather than where they are declared, so unlike the rest they are not
 * compile-time constants.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed, and its fields are reached as
 * DrawableResourceIds.name. With no constructor written, Java supplies a public no-argument one,
 * but an instance would hold nothing because every field is static. Fields that are compile-time
 * constants are copied into each class that reads them when that class is compiled, so a value
 * changed here reaches a reader only after the reader is compiled again.
 */
public final class DrawableResourceIds {
	
	/**
	 * Starts the first run. Each first-run value is 2130837504 plus the count of first-run fields
	 * declared above it. For example, a002_preview1 has 25 such fields before it and so holds
	 * 2130837529, and the 28 fields starting a002_ fill 2130837504 through 2130837531, which
	 * leaves ab_empty at 2130837532. The values are plain literals, so adding or moving a
	 * declaration changes no other value. A new field needs a value not already used here, since
	 * code comparing these ints cannot tell two fields with the same value apart.
	 */
	public static final int a002_bottom_bar = 2130837504;
	public static final int a002_desktop_bg = 2130837505;
	public static final int a002_drawer_bg = 2130837506;
	public static final int a002_folder_mask = 2130837507;
	public static final int a002_folder_normal = 2130837508;
	public static final int a002_ic_address = 2130837509;
	public static final int a002_ic_bg_back = 2130837510;
	public static final int a002_ic_bg_mask = 2130837511;
	public static final int a002_ic_browser = 2130837512;
	public static final int a002_ic_calculator = 2130837513;
	public static final int a002_ic_calendar = 2130837514;
	public static final int a002_ic_camera = 2130837515;
	public static final int a002_ic_clock = 2130837516;
	public static final int a002_ic_drawer = 2130837517;
	public static final int a002_ic_email = 2130837518;
	public static final int a002_ic_gmail = 2130837519;
	public static final int a002_ic_map = 2130837520;
	public static final int a002_ic_market = 2130837521;
	public static final int a002_ic_message = 2130837522;
	public static final int a002_ic_music = 2130837523;
	public static final int a002_ic_package = 2130837524;
	public static final int a002_ic_pictures = 2130837525;
	public static final int a002_ic_search = 2130837526;
	public static final int a002_ic_setup = 2130837527;
	public static final int a002_ic_telephone = 2130837528;
	public static final int a002_preview1 = 2130837529;
	public static final int a002_screen_normal = 2130837530;
	public static final int a002_screen_selected = 2130837531;
	public static final int ab_empty = 2130837532;
	public static final int advert_news = 2130837533;
	public static final int advert_video = 2130837534;
	public static final int advert_weimei = 2130837535;
	public static final int advert_zhushou = 2130837536;
	public static final int all_applications_footer_button = 2130837537;
	public static final int all_applications_footer_button_disable = 2130837538;
	public static final int all_applications_footer_button_press = 2130837539;
	public static final int all_applications_footer_button_selector = 2130837540;
	public static final int all_apps_button = 2130837541;
	/**
	 * One of the 35 fields outside the first run: 2130838149 lies above the first run's top value,
	 * 2130838124. The run passes over this line, so arrow_dropdown_blue below holds 2130837542,
	 * one more than all_apps_button's 2130837541. A field's place in the file therefore says
	 * nothing about which run it belongs to; only its value does.
	 */
	public static final int alpha_black = 2130838149;
	public static final int arrow_dropdown_blue = 2130837542;
	public static final int arrow_dropdown_grey = 2130837543;
	public static final int auto_change_icon = 2130837544;
	public static final int autoset_dialog_item_bg = 2130837545;
	public static final int banner_net_unavaliable = 2130837546;
	public static final int bg_appwidget_error = 2130837547;
	public static final int bg_loading = 2130837548;
	/**
	 * Also outside the first run, at 2130838140. border_listitem_pic below continues the first run
	 * at 2130837549, directly after bg_loading's 2130837548.
	 */
	public static final int black = 2130838140;
	public static final int border_listitem_pic = 2130837549;
	public static final int border_toast = 2130837550;
	public static final int bottom_move_to_home = 2130837551;
	public static final int bottom_move_to_home_hover = 2130837552;
	public static final int box_launcher_bottom = 2130837553;
	public static final int box_launcher_top = 2130837554;
	public static final int box_launcher_top_normal = 2130837555;
	public static final int box_launcher_top_pressed = 2130837556;
	public static final int box_launcher_top_selected = 2130837557;
	public static final int btn_collection = 2130837558;
	public static final int btn_home = 2130837559;
	public static final int btn_refresh = 2130837560;
	public static final int btntitlebarsort1 = 2130837561;
	public static final int btntitlebarsort2 = 2130837562;
	public static final int button = 2130837563;
	public static final int button_back = 2130837564;
	public static final int button_normal = 2130837565;
	public static final int button_pressed = 2130837566;
	public static final int button_systemwallpaper = 2130837567;
	/**
	 * Outside the first run at 2130838144, four above black's 2130838140. camera_crop_height below
	 * resumes the first run at 2130837568, right after button_systemwallpaper's 2130837567.
	 */
	public static final int button_text = 2130838144;
	public static final int camera_crop_height = 2130837568;
	public static final int camera_crop_width = 2130837569;
	public static final int checkbox = 2130837570;
	public static final int checkbtn_checked = 2130837571;
	public static final int checkbtn_unchecked = 2130837572;
	public static final int clear_clip_bitmap_full = 2130837573;
	public static final int clear_clip_bitmap_mid = 2130837574;
	public static final int clear_clip_bitmap_min = 2130837575;
	public static final int clear_default_launcher = 2130837576;
	public static final int click_selector = 2130837577;
	/**
	 * Begins 21 consecutive declarations, through color_titlebar_button_text_selected, that all
	 * belong to the second run. As a result, common_new_tip after them holds 2130837578, just one
	 * above click_selector's 2130837577. Within this group, name order and value order disagree:
	 * color_bar_background is declared first yet holds 2130838156, while color_border just below
	 * holds 2130838141.
	 */
	public static final int color_bar_background = 2130838156;
	public static final int color_border = 2130838141;
	public static final int color_border2 = 2130838142;
	public static final int color_dark_grid_back = 2130838154;
	public static final int color_item_normal = 2130838132;
	public static final int color_item_selected = 2130838133;
	/**
	 * Related names do not sit at related values. color_item_normal, color_item_selected and
	 * color_item_text_normal hold 2130838132 through 2130838134. By contrast,
	 * color_item_text_normal2, color_item_text_selected and this field hold 2130838151 through
	 * 2130838153, so color_item_text_normal2 is 17 above color_item_text_normal, while
	 * color_border2 is only one above color_border. No fixed offset turns one of these fields into
	 * a related one.
	 */
	public static final int color_item_text_divider = 2130838153;
	public static final int color_item_text_normal = 2130838134;
	public static final int color_item_text_normal2 = 2130838151;
	public static final int color_item_text_selected = 2130838152;
	public static final int color_light_grid_back = 2130838155;
	public static final int color_line = 2130838159;
	public static final int color_line_bac = 2130838158;
	public static final int color_moreview_background = 2130838157;
	public static final int color_price = 2130838150;
	public static final int color_stdbg = 2130838135;
	public static final int color_stdbg2 = 2130838136;
	public static final int color_text = 2130838148;
	/**
	 * Declared blank, with no value here, so Java requires the static initializer at the end to
	 * assign it exactly once, and it is not a constant variable. Readers therefore fetch its value
	 * from this class at run time, which first initializes the class. It also cannot serve as a
	 * switch case label or anywhere else a constant expression is required. Its value, 2130838129,
	 * comes from that initializer.
	 */
	public static final int color_titlebar_button_text_disable;
	/**
	 * Blank like the field above and assigned 2130838128 in the static initializer. It therefore
	 * sits one below its disable counterpart even though it is declared after it.
	 */
	public static final int color_titlebar_button_text_normal;
	/**
	 * Holds 2130838130 as an ordinary compile-time constant, one above the two blank fields
	 * declared before it. The three titlebar text fields thus fill 2130838128 through 2130838130
	 * in the order normal, disable, selected. Only this one of the three is copied into the
	 * classes that read it.
	 */
	public static final int color_titlebar_button_text_selected = 2130838130;
	public static final int common_new_tip = 2130837578;
	public static final int delete_handle = 2130837579;
	public static final int delete_handle_normal = 2130837580;
	public static final int delete_zone_selector = 2130837581;
	public static final int delete_zone_trash_normal = 2130837582;
	public static final int detail_btn_set_sel = 2130837583;
	public static final int detail_titlebar_bg = 2130837584;
	public static final int details_btn_use_nor = 2130837585;
	public static final int details_btn_use_press = 2130837586;
	public static final int details_line = 2130837587;
	public static final int dialog_list_seperator = 2130837588;
	/**
	 * dlg_bg holds 2130838139 and dlg_text below holds 2130838138, so within the second run a
	 * later declaration can have the smaller value. dock_bar after them continues the first run at
	 * 2130837589, after dialog_list_seperator's 2130837588.
	 */
	public static final int dlg_bg = 2130838139;
	public static final int dlg_text = 2130838138;
	public static final int dock_bar = 2130837589;
	public static final int dockbar_bg = 2130837590;
	public static final int dockbar_bg_highlight = 2130837591;
	public static final int dockbar_bg_normal = 2130837592;
	public static final int downloadicon = 2130837593;
	public static final int downloadnotifyshape = 2130837594;
	public static final int drawer_app_uninstall = 2130837595;
	public static final int edit_text = 2130837596;
	public static final int edit_text_focused = 2130837597;
	public static final int edit_text_normal = 2130837598;
	public static final int feedback_edittext_background = 2130837599;
	public static final int find_button_background = 2130837600;
	public static final int frame_bg = 2130837601;
	public static final int function_button = 2130837602;
	/**
	 * Second-run field at 2130838147. grid_item_bg below takes 2130837603, one above
	 * function_button's 2130837602.
	 */
	public static final int gray = 2130838147;
	public static final int grid_item_bg = 2130837603;
	public static final int grid_selector = 2130837604;
	public static final int guide2 = 2130837605;
	public static final int guide_btn = 2130837606;
	public static final int guide_btn_cancel_down = 2130837607;
	public static final int guide_btn_cancel_nor = 2130837608;
	public static final int guide_btn_down = 2130837609;
	public static final int guide_btn_nor = 2130837610;
	public static final int guide_cancel_btn = 2130837611;
	public static final int guide_round = 2130837612;
	public static final int guide_round_selected = 2130837613;
	/**
	 * The home_arrows fields form two seven-step series. For k from 0 to 6, home_arrows_left_k
	 * holds 2130837615 plus k and home_arrows_right_k holds 2130837623 plus k. The unsuffixed
	 * home_arrows_left and home_arrows_right sit at 2130837614 and 2130837622. For k = 6 the
	 * formula gives 2130837621 and 2130837629, and in every pair the right value is the left value
	 * plus 8.
	 */
	public static final int home_arrows_left = 2130837614;
	public static final int home_arrows_left_0 = 2130837615;
	public static final int home_arrows_left_1 = 2130837616;
	public static final int home_arrows_left_2 = 2130837617;
	public static final int home_arrows_left_3 = 2130837618;
	public static final int home_arrows_left_4 = 2130837619;
	public static final int home_arrows_left_5 = 2130837620;
	public static final int home_arrows_left_6 = 2130837621;
	public static final int home_arrows_right = 2130837622;
	public static final int home_arrows_right_0 = 2130837623;
	public static final int home_arrows_right_1 = 2130837624;
	public static final int home_arrows_right_2 = 2130837625;
	public static final int home_arrows_right_3 = 2130837626;
	public static final int home_arrows_right_4 = 2130837627;
	public static final int home_arrows_right_5 = 2130837628;
	public static final int home_arrows_right_6 = 2130837629;
	public static final int home_button_background = 2130837630;
	public static final int home_zone_selector = 2130837631;
	public static final int hot = 2130837632;
	public static final int hotseat_bg_center = 2130837633;
	public static final int hotseat_bg_center_focus = 2130837634;
	public static final int hotseat_bg_left = 2130837635;
	public static final int hotseat_bg_left_focus = 2130837636;
	public static final int hotseat_bg_right = 2130837637;
	public static final int hotseat_bg_right_focus = 2130837638;
	public static final int ic_bg_default = 2130837639;
	public static final int ic_delete = 2130837640;
	/**
	 * The 42 ic_home_arrows fields run from 2130837641 to 2130837682. They form seven indexes of
	 * six variants each, in the order focus, focus_right, normal, normal_right, press,
	 * press_right. A field's value is 2130837641, plus 6 times its index, plus the variant's
	 * position from 0 to 5. For index 4 and press (position 4) that gives 2130837641 + 24 + 4 =
	 * 2130837669, which ic_home_arrows_4_press holds.
	 */
	public static final int ic_home_arrows_0_focus = 2130837641;
	public static final int ic_home_arrows_0_focus_right = 2130837642;
	public static final int ic_home_arrows_0_normal = 2130837643;
	public static final int ic_home_arrows_0_normal_right = 2130837644;
	public static final int ic_home_arrows_0_press = 2130837645;
	public static final int ic_home_arrows_0_press_right = 2130837646;
	public static final int ic_home_arrows_1_focus = 2130837647;
	public static final int ic_home_arrows_1_focus_right = 2130837648;
	public static final int ic_home_arrows_1_normal = 2130837649;
	public static final int ic_home_arrows_1_normal_right = 2130837650;
	public static final int ic_home_arrows_1_press = 2130837651;
	public static final int ic_home_arrows_1_press_right = 2130837652;
	public static final int ic_home_arrows_2_focus = 2130837653;
	public static final int ic_home_arrows_2_focus_right = 2130837654;
	public static final int ic_home_arrows_2_normal = 2130837655;
	public static final int ic_home_arrows_2_normal_right = 2130837656;
	public static final int ic_home_arrows_2_press = 2130837657;
	public static final int ic_home_arrows_2_press_right = 2130837658;
	public static final int ic_home_arrows_3_focus = 2130837659;
	public static final int ic_home_arrows_3_focus_right = 2130837660;
	public static final int ic_home_arrows_3_normal = 2130837661;
	public static final int ic_home_arrows_3_normal_right = 2130837662;
	public static final int ic_home_arrows_3_press = 2130837663;
	public static final int ic_home_arrows_3_press_right = 2130837664;
	public static final int ic_home_arrows_4_focus = 2130837665;
	public static final int ic_home_arrows_4_focus_right = 2130837666;
	public static final int ic_home_arrows_4_normal = 2130837667;
	public static final int ic_home_arrows_4_normal_right = 2130837668;
	public static final int ic_home_arrows_4_press = 2130837669;
	public static final int ic_home_arrows_4_press_right = 2130837670;
	public static final int ic_home_arrows_5_focus = 2130837671;
	public static final int ic_home_arrows_5_focus_right = 2130837672;
	public static final int ic_home_arrows_5_normal = 2130837673;
	public static final int ic_home_arrows_5_normal_right = 2130837674;
	public static final int ic_home_arrows_5_press = 2130837675;
	public static final int ic_home_arrows_5_press_right = 2130837676;
	public static final int ic_home_arrows_6_focus = 2130837677;
	public static final int ic_home_arrows_6_focus_right = 2130837678;
	public static final int ic_home_arrows_6_normal = 2130837679;
	public static final int ic_home_arrows_6_normal_right = 2130837680;
	public static final int ic_home_arrows_6_press = 2130837681;
	public static final int ic_home_arrows_6_press_right = 2130837682;
	public static final int ic_launcher_add_folder = 2130837683;
	public static final int ic_launcher_application = 2130837684;
	public static final int ic_launcher_appwidget = 2130837685;
	public static final int ic_launcher_shortcut = 2130837686;
	public static final int ic_launcher_wallpaper = 2130837687;
	public static final int ic_search_widget = 2130837688;
	public static final int icon = 2130837689;
	public static final int icon_bg = 2130837690;
	public static final int icon_counter = 2130837691;
	public static final int icon_decor_hot = 2130837692;
	public static final int icon_decor_new = 2130837693;
	public static final int icon_loading = 2130837694;
	public static final int image_about_logo_1 = 2130837695;
	public static final int image_about_logo_2 = 2130837696;
	public static final int image_autoset_cancel = 2130837697;
	public static final int image_belle_back = 2130837698;
	public static final int image_button_arrow = 2130837699;
	public static final int image_button_clear_history = 2130837700;
	public static final int image_button_clear_history_selected = 2130837701;
	public static final int image_button_function = 2130837702;
	public static final int image_button_function_selected = 2130837703;
	public static final int image_button_logout = 2130837704;
	public static final int image_button_logout_selected = 2130837705;
	public static final int image_category_icon_background = 2130837706;
	public static final int image_color_filter_background = 2130837707;
	public static final int image_delete_image_overlay = 2130837708;
	public static final int image_delete_image_selected = 2130837709;
	public static final int image_edittext_bg = 2130837710;
	public static final int image_home_background = 2130837711;
	public static final int image_home_list_shadow_bottom = 2130837712;
	public static final int image_home_list_shadow_top = 2130837713;
	public static final int image_home_list_shadow_topbottom = 2130837714;
	public static final int image_home_load_fail = 2130837715;
	public static final int image_home_load_fail_smiley = 2130837716;
	public static final int image_home_load_image_fail_smiley = 2130837717;
	public static final int image_home_search_bar_background = 2130837718;
	public static final int image_list_open_item = 2130837719;
	public static final int image_list_separator_line = 2130837720;
	public static final int image_manage_no_wallpaper_button = 2130837721;
	public static final int image_manage_no_wallpaper_logo = 2130837722;
	public static final int image_manage_no_wallpaper_smiley = 2130837723;
	public static final int image_menu_back = 2130837724;
	public static final int image_menu_bar = 2130837725;
	public static final int image_menu_bar_icon_set_press = 2130837726;
	public static final int image_menu_bar_icon_wrap_wallpaper_press = 2130837727;
	public static final int image_menu_bar_iconfeedback_press = 2130837728;
	public static final int image_menu_bar_icoupdate_press = 2130837729;
	public static final int image_menu_bar_line = 2130837730;
	public static final int image_menu_exit = 2130837731;
	public static final int image_menu_feedback = 2130837732;
	public static final int image_menu_more_share = 2130837733;
	public static final int image_menubar_icon_set = 2130837734;
	public static final int image_menubar_icon_set_nor = 2130837735;
	public static final int image_menubar_icon_wrapwallpaper = 2130837736;
	public static final int image_menubar_icon_wrapwallpaper_nor = 2130837737;
	public static final int image_menubar_iconfeedback = 2130837738;
	public static final int image_menubar_iconfeedback_nor = 2130837739;
	public static final int image_menubar_iconupdate = 2130837740;
	public static final int image_menubar_iconupdate_nor = 2130837741;
	public static final int image_more_background = 2130837742;
	public static final int image_more_cancelbutton = 2130837743;
	public static final int image_more_cancelbutton_press = 2130837744;
	public static final int image_more_checkbox = 2130837745;
	public static final int image_more_checkbox_checked = 2130837746;
	public static final int image_more_icon_feedback = 2130837747;
	public static final int image_more_lines = 2130837748;
	public static final int image_more_new = 2130837749;
	public static final int image_more_popbg = 2130837750;
	public static final int image_more_radiobutton = 2130837751;
	public static final int image_more_radiobutton_checked = 2130837752;
	public static final int image_more_subitem_arrow = 2130837753;
	public static final int image_more_subitem_arrow_selected = 2130837754;
	public static final int image_more_subitems_bottom = 2130837755;
	public static final int image_more_subitems_bottom_selected = 2130837756;
	public static final int image_more_subitems_middle = 2130837757;
	public static final int image_more_subitems_middle_selected = 2130837758;
	public static final int image_more_subitems_top = 2130837759;
	public static final int image_more_subitems_top_selected = 2130837760;
	public static final int image_more_subitems_two = 2130837761;
	public static final int image_pic_bar_background = 2130837762;
	public static final int image_popup_background = 2130837763;
	public static final int image_popup_title_bar_separator_line = 2130837764;
	public static final int image_preimage_set_theme = 2130837765;
	public static final int image_preimage_set_theme_press = 2130837766;
	public static final int image_san_back = 2130837767;
	public static final int image_san_down = 2130837768;
	public static final int image_san_up = 2130837769;
	public static final int image_search_box_background = 2130837770;
	public static final int image_search_button = 2130837771;
	public static final int image_search_button_selected = 2130837772;
	public static final int image_search_clear_button = 2130837773;
	public static final int image_search_clear_button_selected = 2130837774;
	public static final int image_search_no_result = 2130837775;
	public static final int image_search_no_result_smiley = 2130837776;
	public static final int image_select_wallpaper_highlight_background = 2130837777;
	public static final int image_share_renren = 2130837778;
	public static final int image_share_sina = 2130837779;
	public static final int image_share_tencent = 2130837780;
	public static final int image_tabbar_background = 2130837781;
	public static final int image_tabbar_bg = 2130837782;
	public static final int image_tabbar_button_find = 2130837783;
	public static final int image_tabbar_button_find_down = 2130837784;
	public static final int image_tabbar_button_home = 2130837785;
	public static final int image_tabbar_button_home_down = 2130837786;
	public static final int image_tabbar_button_manage = 2130837787;
	public static final int image_tabbar_button_manage_down = 2130837788;
	public static final int image_tabbar_button_more = 2130837789;
	public static final int image_tabbar_button_more_down = 2130837790;
	public static final int image_tabbar_button_search = 2130837791;
	public static final int image_tabbar_button_search_down = 2130837792;
	public static final int image_tabbar_button_theme = 2130837793;
	public static final int image_tabbar_button_theme_down = 2130837794;
	public static final int image_textfield_background = 2130837795;
	public static final int image_textfield_background_disabled = 2130837796;
	public static final int image_titlebar_background = 2130837797;
	public static final int image_titlebar_button_back = 2130837798;
	public static final int image_titlebar_button_back_disabled = 2130837799;
	public static final int image_titlebar_button_back_selected = 2130837800;
	public static final int image_titlebar_button_confirm = 2130837801;
	public static final int image_titlebar_button_confirm_disabled = 2130837802;
	public static final int image_titlebar_button_confirm_selected = 2130837803;
	public static final int image_titlebar_button_function = 2130837804;
	public static final int image_titlebar_button_function_disabled = 2130837805;
	public static final int image_titlebar_button_function_selected = 2130837806;
	public static final int image_titlebar_button_icon_back = 2130837807;
	public static final int image_titlebar_button_icon_back_press = 2130837808;
	public static final int image_titlebar_button_icon_back_sel = 2130837809;
	/**
	 * The twelve change_color fields fill 2130837810 through 2130837821. The unsuffixed one comes
	 * first, then the eleven color suffixes in text order, from black at 2130837811 to yellow at
	 * 2130837821. Only that order decides each value, so red holds 2130837819 because it is the
	 * ninth suffix.
	 */
	public static final int image_titlebar_button_icon_change_color = 2130837810;
	public static final int image_titlebar_button_icon_change_color_black = 2130837811;
	public static final int image_titlebar_button_icon_change_color_blue = 2130837812;
	public static final int image_titlebar_button_icon_change_color_brown = 2130837813;
	public static final int image_titlebar_button_icon_change_color_cyan = 2130837814;
	public static final int image_titlebar_button_icon_change_color_green = 2130837815;
	public static final int image_titlebar_button_icon_change_color_orange = 2130837816;
	public static final int image_titlebar_button_icon_change_color_pink = 2130837817;
	public static final int image_titlebar_button_icon_change_color_purple = 2130837818;
	public static final int image_titlebar_button_icon_change_color_red = 2130837819;
	public static final int image_titlebar_button_icon_change_color_white = 2130837820;
	public static final int image_titlebar_button_icon_change_color_yellow = 2130837821;
	public static final int image_titlebar_button_icon_delete = 2130837822;
	public static final int image_titlebar_button_icon_edit = 2130837823;
	public static final int image_titlebar_button_icon_edit_press = 2130837824;
	public static final int image_titlebar_button_icon_edit_sel = 2130837825;
	public static final int image_titlebar_button_icon_home = 2130837826;
	public static final int image_titlebar_button_icon_home_press = 2130837827;
	public static final int image_titlebar_button_icon_home_sel = 2130837828;
	public static final int image_titlebar_button_icon_info = 2130837829;
	public static final int image_titlebar_button_icon_info_press = 2130837830;
	public static final int image_titlebar_button_icon_info_sel = 2130837831;
	public static final int image_titlebar_mini_mode = 2130837832;
	public static final int image_uncheck = 2130837833;
	public static final int image_view_button_delete = 2130837834;
	public static final int image_view_button_delete_sel = 2130837835;
	public static final int image_view_button_delete_selected = 2130837836;
	public static final int image_view_button_download = 2130837837;
	public static final int image_view_button_download_selected = 2130837838;
	public static final int image_view_button_preview = 2130837839;
	public static final int image_view_button_preview_selected = 2130837840;
	public static final int image_view_button_set_as_there = 2130837841;
	public static final int image_view_button_set_as_there_selected = 2130837842;
	public static final int image_view_button_set_as_wallpaper = 2130837843;
	public static final int image_view_button_set_as_wallpaper_selected = 2130837844;
	public static final int image_view_button_share = 2130837845;
	public static final int image_view_button_share_selected = 2130837846;
	public static final int image_view_icon_download_fail = 2130837847;
	public static final int image_view_icon_download_finish = 2130837848;
	public static final int image_view_image_default_background = 2130837849;
	public static final int image_view_image_loading = 2130837850;
	public static final int image_view_preview_dot_active = 2130837851;
	public static final int image_view_preview_dot_inactive = 2130837852;
	public static final int image_view_thumbnail_background = 2130837853;
	public static final int image_view_toolbar_background = 2130837854;
	public static final int img_line_selector = 2130837855;
	public static final int img_more_background = 2130837856;
	public static final int img_more_item_background = 2130837857;
	public static final int img_tabbar_theme_normal = 2130837858;
	public static final int img_tabbar_theme_selected = 2130837859;
	public static final int img_tabbar_theme_selector = 2130837860;
	public static final int img_tabbar_wallpaper_normal = 2130837861;
	public static final int img_tabbar_wallpaper_selected = 2130837862;
	public static final int img_tabbar_wallpaper_selector = 2130837863;
	public static final int img_theme_current = 2130837864;
	public static final int img_theme_tabbar_bg = 2130837865;
	public static final int indicator_autocrop = 2130837866;
	public static final int lab2_bg = 2130837867;
	public static final int lab_bg = 2130837868;
	public static final int lab_rab_empty_bg = 2130837869;
	public static final int large_image_net_unavlaliable = 2130837870;
	public static final int largepic_delete_btn = 2130837871;
	public static final int largepic_download_btn = 2130837872;
	public static final int largepic_preview_btn = 2130837873;
	public static final int largepic_set_btn = 2130837874;
	public static final int largepic_share_btn = 2130837875;
	public static final int launcher_icon = 2130837876;
	public static final int launcher_menu_add_applications = 2130837877;
	public static final int launcher_menu_baidu_settings = 2130837878;
	public static final int launcher_menu_feedback = 2130837879;
	public static final int launcher_menu_manage_application = 2130837880;
	public static final int launcher_menu_screen = 2130837881;
	public static final int launcher_menu_settings = 2130837882;
	public static final int launcher_menu_sorting = 2130837883;
	public static final int launcher_menu_themewallpaper = 2130837884;
	public static final int line_down = 2130837885;
	public static final int line_left = 2130837886;
	public static final int line_right = 2130837887;
	public static final int line_top = 2130837888;
	/**
	 * Names here sort as text, so loading_10, loading_11 and loading_12 come right after loading_1
	 * and take 2130837890 through 2130837892. loading_2 through loading_9 follow at 2130837893
	 * through 2130837900, so for k from 2 to 9 frame k is 2130837891 plus k; for example,
	 * loading_5 is 2130837896. Adding 1 to loading_1 reaches loading_10, not loading_2.
	 */
	public static final int loading_1 = 2130837889;
	public static final int loading_10 = 2130837890;
	public static final int loading_11 = 2130837891;
	public static final int loading_12 = 2130837892;
	public static final int loading_2 = 2130837893;
	public static final int loading_3 = 2130837894;
	public static final int loading_4 = 2130837895;
	public static final int loading_5 = 2130837896;
	public static final int loading_6 = 2130837897;
	public static final int loading_7 = 2130837898;
	public static final int loading_8 = 2130837899;
	public static final int loading_9 = 2130837900;
	public static final int loading_bg = 2130837901;
	public static final int loading_progress = 2130837902;
	public static final int loading_progress_bar = 2130837903;
	public static final int logout_button = 2130837904;
	public static final int mab_bg = 2130837905;
	public static final int manage_button_background = 2130837906;
	public static final int mask_big_normal = 2130837907;
	public static final int mask_small_normal = 2130837908;
	public static final int mask_small_selected = 2130837909;
	public static final int meipai_img = 2130837910;
	public static final int menu_add_applications = 2130837911;
	public static final int menu_add_baidu_widget = 2130837912;
	public static final int menu_add_shortcut = 2130837913;
	public static final int menu_add_widget = 2130837914;
	public static final int menu_background = 2130837915;
	public static final int menu_pic = 2130837916;
	public static final int menu_select_item = 2130837917;
	public static final int menu_select_item_pressed = 2130837918;
	public static final int more_button_background = 2130837919;
	public static final int more_item_bg_selector = 2130837920;
	public static final int more_subitem_arrow = 2130837921;
	public static final int more_subitem_arrow_selected = 2130837922;
	public static final int moreview_border_default = 2130837923;
	public static final int moreview_item_pressed_background = 2130837924;
	public static final int moreview_item_slector = 2130837925;
	public static final int moreview_subitem_arrow_background_selector = 2130837926;
	public static final int moreview_subitems_bottom_selector = 2130837927;
	public static final int moreview_subitems_middle_selector = 2130837928;
	public static final int moreview_subitems_top_selector = 2130837929;
	public static final int movetodefault_button = 2130837930;
	public static final int net_state_btn_refresh = 2130837931;
	public static final int net_state_logo = 2130837932;
	public static final int news_img = 2130837933;
	public static final int off_btn = 2130837934;
	public static final int on_btn = 2130837935;
	public static final int onekey_icon = 2130837936;
	public static final int online_btn_download_nor = 2130837937;
	public static final int online_btn_download_press = 2130837938;
	public static final int online_btn_download_selector = 2130837939;
	public static final int online_btn_in_use_nor = 2130837940;
	public static final int online_btn_in_use_press = 2130837941;
	public static final int online_btn_in_use_selector = 2130837942;
	public static final int online_btn_installed_nor = 2130837943;
	public static final int online_btn_installed_press = 2130837944;
	public static final int online_btn_installed_selector = 2130837945;
	public static final int online_btn_use_nor = 2130837946;
	public static final int online_btn_use_press = 2130837947;
	public static final int online_btn_use_selector = 2130837948;
	public static final int online_download = 2130837949;
	public static final int online_icon_installed = 2130837950;
	public static final int online_in_use = 2130837951;
	public static final int online_use = 2130837952;
	public static final int openclosedockbar_button = 2130837953;
	public static final int openclosenotifications_button = 2130837954;
	public static final int page_indicator = 2130837955;
	public static final int page_indicator_focused = 2130837956;
	public static final int pager_dot_normal = 2130837957;
	public static final int pager_dot_selected = 2130837958;
	public static final int pager_dots = 2130837959;
	public static final int point_normal = 2130837960;
	public static final int point_selected = 2130837961;
	public static final int popup_arrow_down = 2130837962;
	public static final int popup_arrow_up = 2130837963;
	public static final int popup_background = 2130837964;
	public static final int popup_delete = 2130837965;
	public static final int popup_details = 2130837966;
	public static final int popup_rename = 2130837967;
	public static final int popup_uninstall = 2130837968;
	public static final int portal_ring_inner_holo = 2130837969;
	public static final int portal_ring_outer_holo = 2130837970;
	public static final int portal_ring_rest = 2130837971;
	public static final int poster_bg = 2130837972;
	public static final int preference_about_help = 2130837973;
	public static final int preference_about_info = 2130837974;
	public static final int preference_category_bg = 2130837975;
	public static final int preference_checkbox_off = 2130837976;
	public static final int preference_checkbox_on = 2130837977;
	public static final int preference_checkbox_on_disable = 2130837978;
	public static final int preference_checkbox_selector = 2130837979;
	public static final int preference_default_launcher = 2130837980;
	public static final int preference_feedback = 2130837981;
	public static final int preference_guide = 2130837982;
	public static final int preference_item_activate = 2130837983;
	public static final int preference_list_selector = 2130837984;
	public static final int preference_move = 2130837985;
	public static final int preference_screen_button = 2130837986;
	/**
	 * preference_summary_color and preference_text_color hold 2130837987 and 2130837988 inside the
	 * first run, and subitems_bg_color and subitems_text_color sit in it too. A name containing
	 * color therefore does not place a field in the second run.
	 */
	public static final int preference_summary_color = 2130837987;
	public static final int preference_text_color = 2130837988;
	public static final int preference_title_bar = 2130837989;
	public static final int preference_title_bar_bg = 2130837990;
	public static final int preference_version_update = 2130837991;
	/**
	 * Two-digit suffixes make text order match numeric order here. preimage01 through preimage03
	 * hold 2130837992 through 2130837994, so preimage0n equals 2130837991 plus n, unlike the
	 * loading frames.
	 */
	public static final int preimage01 = 2130837992;
	public static final int preimage02 = 2130837993;
	public static final int preimage03 = 2130837994;
	public static final int preimage_set_theme = 2130837995;
	public static final int pressed_application_background = 2130837996;
	public static final int preview1 = 2130837997;
	public static final int preview_bg = 2130837998;
	public static final int progress_backgroud = 2130837999;
	public static final int quickaction_arrow_up = 2130838000;
	public static final int rab2_bg = 2130838001;
	public static final int rab_bg = 2130838002;
	/**
	 * red, at 2130838143, is in the second run. rename_dialog_background below resumes the first
	 * run at 2130838003, after rab_bg's 2130838002.
	 */
	public static final int red = 2130838143;
	public static final int rename_dialog_background = 2130838003;
	public static final int rename_dilog_restart = 2130838004;
	public static final int rename_dilog_restart_press = 2130838005;
	public static final int reset_selector = 2130838006;
	public static final int screen_add = 2130838007;
	public static final int screen_add_background = 2130838008;
	public static final int screen_edit_add_screen = 2130838009;
	public static final int screen_edit_bg = 2130838010;
	public static final int screen_edit_del_btn_selector = 2130838011;
	public static final int screen_edit_delete_screen_icon = 2130838012;
	public static final int screen_edit_delete_screen_icon_pressed = 2130838013;
	public static final int screen_home_btn = 2130838014;
	public static final int screen_home_btn_light = 2130838015;
	public static final int screen_preview_light = 2130838016;
	public static final int search_bar_clear_button_selector = 2130838017;
	public static final int search_button_background = 2130838018;
	public static final int set_default_launcher = 2130838019;
	public static final int settings_about_background = 2130838020;
	public static final int settings_feedback_edittext_background = 2130838021;
	public static final int settings_titlebar_confirm_button_text_belle = 2130838022;
	public static final int settings_titlebar_icon_back_button = 2130838023;
	public static final int settings_titlebar_icon_back_button_press = 2130838024;
	public static final int settings_titlebar_icon_back_button_selector = 2130838025;
	public static final int showhidestatusbar_button = 2130838026;
	public static final int showpreviews_button = 2130838027;
	/**
	 * splash_bg, at 2130838137, is in the second run although its name looks like those of the
	 * first-run fields around it. subitems_bg_color below holds 2130838028, after
	 * showpreviews_button's 2130838027.
	 */
	public static final int splash_bg = 2130838137;
	public static final int subitems_bg_color = 2130838028;
	public static final int subitems_bg_pic = 2130838029;
	public static final int subitems_text_color = 2130838030;
	public static final int tabbar_background = 2130838031;
	public static final int tabbar_button_text_color_selector = 2130838032;
	public static final int tabbar_compose = 2130838033;
	public static final int tabbar_compose_selected = 2130838034;
	/**
	 * tabbar_highlight holds 2130838146 and tabbar_normal below holds 2130838145, the reverse of
	 * their declaration order. tabbar_selected_background then takes 2130838035, one above
	 * tabbar_compose_selected's 2130838034.
	 */
	public static final int tabbar_highlight = 2130838146;
	public static final int tabbar_normal = 2130838145;
	public static final int tabbar_selected_background = 2130838035;
	public static final int tabbar_up_text_color_selector = 2130838036;
	public static final int taskmanager_background = 2130838037;
	public static final int taskmanager_circle_full = 2130838038;
	public static final int taskmanager_circle_mid = 2130838039;
	public static final int taskmanager_circle_min = 2130838040;
	public static final int theme_bg = 2130838041;
	public static final int theme_button_background = 2130838042;
	public static final int theme_cell_bg_selector = 2130838043;
	public static final int theme_default = 2130838044;
	public static final int theme_detail_left = 2130838045;
	public static final int theme_detail_right = 2130838046;
	public static final int theme_line = 2130838047;
	public static final int theme_line_selected = 2130838048;
	public static final int theme_name_bg = 2130838049;
	public static final int theme_set_btn = 2130838050;
	public static final int thememanager_icon = 2130838051;
	public static final int themewallpaper_bg = 2130838052;
	/**
	 * The timepicker fields fill 2130838053 through 2130838069 in three groups: six down fields,
	 * five input fields with no disabled_focused entry, and six up fields. Because the input group
	 * is one shorter, the offset between matching states is not uniform. For example, down_pressed
	 * is 2130838057, input_pressed is 2130838062 (5 above it) and up_pressed is 2130838068 (11
	 * above it).
	 */
	public static final int timepicker_down_btn = 2130838053;
	public static final int timepicker_down_disabled = 2130838054;
	public static final int timepicker_down_disabled_focused = 2130838055;
	public static final int timepicker_down_normal = 2130838056;
	public static final int timepicker_down_pressed = 2130838057;
	public static final int timepicker_down_selected = 2130838058;
	public static final int timepicker_input = 2130838059;
	public static final int timepicker_input_disabled = 2130838060;
	public static final int timepicker_input_normal = 2130838061;
	public static final int timepicker_input_pressed = 2130838062;
	public static final int timepicker_input_selected = 2130838063;
	public static final int timepicker_up_btn = 2130838064;
	public static final int timepicker_up_disabled = 2130838065;
	public static final int timepicker_up_disabled_focused = 2130838066;
	public static final int timepicker_up_normal = 2130838067;
	public static final int timepicker_up_pressed = 2130838068;
	public static final int timepicker_up_selected = 2130838069;
	public static final int titlebar_back_button = 2130838070;
	public static final int titlebar_button_back = 2130838071;
	public static final int titlebar_button_back_selected = 2130838072;
	public static final int titlebar_confirm_button = 2130838073;
	public static final int titlebar_function_button = 2130838074;
	public static final int update_found = 2130838075;
	public static final int update_notification = 2130838076;
	/**
	 * Lowest second-run value, 2130838125, exactly one above zhushou_img's 2130838124 at the top
	 * of the first run, so the two runs meet without a gap. update_progressbar_style below still
	 * holds 2130838077, after update_notification's 2130838076.
	 */
	public static final int update_progressbar_color = 2130838125;
	public static final int update_progressbar_style = 2130838077;
	public static final int video_icon_loading = 2130838078;
	public static final int video_img = 2130838079;
	public static final int welcome_bg = 2130838080;
	public static final int welcome_bottom = 2130838081;
	public static final int welcome_top = 2130838082;
	/**
	 * white, at 2130838131, is a second-run field, while white_btn just below is in the first run
	 * at 2130838083. A shared name start does not group values.
	 */
	public static final int white = 2130838131;
	public static final int white_btn = 2130838083;
	public static final int widget_background_selector = 2130838084;
	public static final int widget_clear_memory_icon = 2130838085;
	public static final int widget_clock_bg = 2130838086;
	public static final int widget_clock_colon = 2130838087;
	/**
	 * The widget_clock fields fill 2130838086 through 2130838098 in spelling order, so the digits
	 * are not in numeric order. eight holds 2130838088, five 2130838089 and four 2130838090;
	 * widget_clock_icon at 2130838091 then comes before nine at 2130838092, and zero is the
	 * highest at 2130838098. Turning a digit d into a field needs an explicit mapping, because
	 * widget_clock_zero plus any d from 1 to 9 lands on non-clock fields.
	 */
	public static final int widget_clock_eight = 2130838088;
	public static final int widget_clock_five = 2130838089;
	public static final int widget_clock_four = 2130838090;
	public static final int widget_clock_icon = 2130838091;
	public static final int widget_clock_nine = 2130838092;
	public static final int widget_clock_one = 2130838093;
	public static final int widget_clock_seven = 2130838094;
	public static final int widget_clock_six = 2130838095;
	public static final int widget_clock_three = 2130838096;
	public static final int widget_clock_two = 2130838097;
	public static final int widget_clock_zero = 2130838098;
	public static final int widget_icon_press = 2130838099;
	public static final int widget_search_background = 2130838100;
	public static final int widget_search_button = 2130838101;
	public static final int widget_search_cursor = 2130838102;
	public static final int widget_search_edit_background = 2130838103;
	public static final int widget_search_icon = 2130838104;
	public static final int widget_search_logo = 2130838105;
	public static final int widget_search_search_btn_normal = 2130838106;
	public static final int widget_search_search_btn_press = 2130838107;
	public static final int widget_switch_background = 2130838108;
	/**
	 * The brightness fields sort as text, so auto, off, t100 and t50 hold 2130838109 through
	 * 2130838112 in that order, with t100 one below t50.
	 */
	public static final int widget_switch_brightness_auto = 2130838109;
	public static final int widget_switch_brightness_off = 2130838110;
	public static final int widget_switch_brightness_t100 = 2130838111;
	public static final int widget_switch_brightness_t50 = 2130838112;
	public static final int widget_switch_data_off = 2130838113;
	public static final int widget_switch_data_on = 2130838114;
	public static final int widget_switch_gps_off = 2130838115;
	public static final int widget_switch_gps_on = 2130838116;
	public static final int widget_switch_icon = 2130838117;
	/**
	 * The sound fields take close 2130838118, off 2130838119, on 2130838120 and vibration
	 * 2130838121. The wifi pair after them has off at 2130838122 and then on at 2130838123, the
	 * same off-before-on order as the data and gps pairs above.
	 */
	public static final int widget_switch_sound_close = 2130838118;
	public static final int widget_switch_sound_off = 2130838119;
	public static final int widget_switch_sound_on = 2130838120;
	public static final int widget_switch_sound_vibration = 2130838121;
	public static final int widget_switch_wifi_off = 2130838122;
	public static final int widget_switch_wifi_on = 2130838123;
	/**
	 * Last and highest first-run field. It has 620 first-run fields declared above it, giving
	 * 2130837504 plus 620, or 2130838124.
	 */
	public static final int zhushou_img = 2130838124;
	
	// define color
	public static final int update_progressbar_bg_color = 2130838126;
	/**
	 * color_transparent at 2130838127 and update_progressbar_bg_color just above at 2130838126
	 * come after the alphabetical list. Their values still fall between update_progressbar_color's
	 * 2130838125 and the 2130838128 given to color_titlebar_button_text_normal. The values
	 * 2130838125 through 2130838130 therefore belong to six fields declared in three separate
	 * spots of the file.
	 */
	public static final int color_transparent = 2130838127;
	
	static {
		// Java accepts this assignment only because it is the one assignment to that blank final
		// field; a second assignment or a missing one stops compilation. The two assignments are
		// independent, so their order here does not matter. A class reading either field first
		// triggers this class's initialization, which runs this block.
		color_titlebar_button_text_disable = 2130838129;
		// Gives normal 2130838128, one below disable's 2130838129 even though it is assigned after
		// it. The values come only from these literals, not from the order of assignment.
		color_titlebar_button_text_normal = 2130838128;
	}

}
