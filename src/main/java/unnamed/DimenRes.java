/*
 * Names 145 dimension entries as int constants whose values cover 2131165184 to 2131165328 once
 * each, so each number belongs to one name only. Related names mostly share a consecutive block of
 * numbers even though they are listed alphabetically, and the comments below give each block's
 * range.
 */
package unnamed;

public final class DimenRes {
	/**
	 * The all_application_list_* names fill 2131165264 to 2131165276, thirteen in a row;
	 * footer_height (2131165270) sits just below the footer button names at 2131165271 to
	 * 2131165274.
	 */
	public static final int all_application_list_footer_button_height = 2131165271;
	public static final int all_application_list_footer_button_marginLeft = 2131165272;
	public static final int all_application_list_footer_button_marginRight = 2131165273;
	public static final int all_application_list_footer_button_textSize = 2131165274;
	public static final int all_application_list_footer_height = 2131165270;
	public static final int all_application_list_item_height = 2131165264;
	public static final int all_application_list_item_image_size = 2131165276;
	public static final int all_application_list_item_text_size = 2131165275;
	public static final int all_application_list_title_height = 2131165265;
	public static final int all_application_list_title_text_marginBottom = 2131165269;
	public static final int all_application_list_title_text_marginLeft = 2131165268;
	public static final int all_application_list_title_text_marginTop = 2131165267;
	public static final int all_application_list_title_text_size = 2131165266;
	/**
	 * The ccm_* names mostly occupy 2131165247 to 2131165254, but ccm_listview_width (2131165205)
	 * falls inside the rename_dialog block and ccm_padding_left_and_right (2131165195) just below
	 * it.
	 */
	public static final int ccm_header_text_size = 2131165248;
	public static final int ccm_listview_columnwidth = 2131165249;
	public static final int ccm_listview_dividerheight = 2131165250;
	public static final int ccm_listview_header_dividerheight = 2131165253;
	public static final int ccm_listview_item_height = 2131165252;
	public static final int ccm_listview_item_image_size = 2131165251;
	public static final int ccm_listview_item_radio_image_size = 2131165254;
	public static final int ccm_listview_width = 2131165205;
	public static final int ccm_padding_left_and_right = 2131165195;
	public static final int ccm_text_size = 2131165247;
	/**
	 * The ccmg_* names fill 2131165255 to 2131165262, and comg_grid_padding_bottom follows
	 * directly at 2131165263.
	 */
	public static final int ccmg_grid_horizontalSpacing = 2131165256;
	public static final int ccmg_grid_padding = 2131165255;
	public static final int ccmg_grid_verticalSpacing = 2131165257;
	public static final int ccmg_item_height = 2131165260;
	public static final int ccmg_item_image = 2131165259;
	public static final int ccmg_item_line_height = 2131165261;
	public static final int ccmg_item_name = 2131165262;
	public static final int ccmg_title_padding_bottom = 2131165258;
	/**
	 * cell_width (2131165209) is numbered one below cell_height (2131165210), the reverse of their
	 * listing order.
	 */
	public static final int cell_height = 2131165210;
	public static final int cell_width = 2131165209;
	/**
	 * color_picker_center and color_picker_radius take 2131165212 and 2131165213, between
	 * desktop_paginator_padding at 2131165211 and counter_circle_padding at 2131165214.
	 */
	public static final int color_picker_center = 2131165212;
	public static final int color_picker_radius = 2131165213;
	public static final int comg_grid_padding_bottom = 2131165263;
	public static final int counter_circle_padding = 2131165214;
	public static final int desktop_paginator_padding = 2131165211;
	public static final int detail_titleBar_imageView_width = 2131165246;
	/**
	 * dock_bar_height (2131165306) and indicator_marging_bottom (2131165307) are adjacent in value
	 * although they are listed apart.
	 */
	public static final int dock_bar_height = 2131165306;
	/**
	 * The drawer_* names take 2131165308, 2131165309, 2131165318 and 2131165319; within the
	 * padding pair, bottom is numbered before Top.
	 */
	public static final int drawer_item_height = 2131165308;
	public static final int drawer_item_icon_height = 2131165309;
	public static final int drawer_padding_Top = 2131165319;
	public static final int drawer_padding_bottom = 2131165318;
	/**
	 * The folder_* names take 2131165322 to 2131165324 and the guide_* names 2131165325 to
	 * 2131165327, in neither case in listing order.
	 */
	public static final int folder_padding_bottom = 2131165323;
	public static final int folder_padding_drawable = 2131165324;
	public static final int folder_padding_top = 2131165322;
	public static final int guide_bottom = 2131165327;
	public static final int guide_dot_padding = 2131165326;
	public static final int guide_dot_width = 2131165325;
	public static final int indicator_marging_bottom = 2131165307;
	/**
	 * The preference_* names fill 2131165310 to 2131165314, with the two margins lowest and the
	 * title bar height highest.
	 */
	public static final int preference_checkbox_widget_width = 2131165313;
	public static final int preference_layout_height = 2131165312;
	public static final int preference_layout_margin_left = 2131165310;
	public static final int preference_layout_margin_right = 2131165311;
	public static final int preference_titlebar_height = 2131165314;
	/**
	 * quickaction_shadow_horiz holds the highest value in the class, 2131165328.
	 */
	public static final int quickaction_shadow_horiz = 2131165328;
	/**
	 * The rename_dialog_* names fill 2131165196 to 2131165208 except 2131165205, which belongs to
	 * ccm_listview_width.
	 */
	public static final int rename_dialog_button_marginTop = 2131165201;
	public static final int rename_dialog_button_text_size = 2131165200;
	public static final int rename_dialog_buttons_paddingTop = 2131165204;
	public static final int rename_dialog_edit_text_size = 2131165206;
	public static final int rename_dialog_margin = 2131165202;
	public static final int rename_dialog_margin_left = 2131165207;
	public static final int rename_dialog_margin_top = 2131165208;
	public static final int rename_dialog_padding_bottom = 2131165196;
	public static final int rename_dialog_title_paddingLeft = 2131165197;
	public static final int rename_dialog_title_paddingTop = 2131165198;
	public static final int rename_dialog_title_text_size = 2131165199;
	public static final int rename_dialog_zero = 2131165203;
	/**
	 * screen_manager_* takes 2131165315 to 2131165317 and screen_add_* the pair 2131165320 and
	 * 2131165321, with the drawer padding pair numbered between them.
	 */
	public static final int screen_add_height = 2131165320;
	public static final int screen_add_width = 2131165321;
	public static final int screen_manager_horizontalSpacing = 2131165315;
	public static final int screen_manager_top = 2131165317;
	public static final int screen_manager_verticalSpacing = 2131165316;
	/**
	 * The settings_about_* names fill 2131165217 to 2131165229, thirteen in a row with no other
	 * name mixed in.
	 */
	public static final int settings_about_appName_marginTop = 2131165222;
	public static final int settings_about_appName_textSize = 2131165221;
	public static final int settings_about_banner_marginTop = 2131165225;
	public static final int settings_about_banner_textSize = 2131165226;
	public static final int settings_about_copyright_marginBottom = 2131165228;
	public static final int settings_about_copyright_textSize = 2131165227;
	public static final int settings_about_logo1_height = 2131165217;
	public static final int settings_about_logo1_marginTop = 2131165218;
	public static final int settings_about_logo2_marginBottom = 2131165219;
	public static final int settings_about_relativeLayout_height = 2131165229;
	public static final int settings_about_textView_lineSpacingExtra = 2131165220;
	public static final int settings_about_version_marginTop = 2131165223;
	public static final int settings_about_version_textSize = 2131165224;
	/**
	 * The settings_feedback_* names fill 2131165230 to 2131165239.
	 */
	public static final int settings_feedback_contact_textView_marginTop = 2131165230;
	public static final int settings_feedback_editText_contact_marginTop = 2131165235;
	public static final int settings_feedback_editText_feedback_marginTop = 2131165234;
	public static final int settings_feedback_editText_padding = 2131165233;
	public static final int settings_feedback_linearLayout_padding = 2131165232;
	public static final int settings_feedback_progressBar_marginBottom = 2131165239;
	public static final int settings_feedback_progressBar_marginLeft = 2131165238;
	public static final int settings_feedback_submitting_marginLeft = 2131165236;
	public static final int settings_feedback_submitting_marginTop = 2131165237;
	public static final int settings_feedback_textSize = 2131165231;
	/**
	 * settings_titleBar_height stands apart at 2131165216, while the other settings_titleBar_*
	 * names fill 2131165240 to 2131165245 and detail_titleBar_imageView_width follows at
	 * 2131165246.
	 */
	public static final int settings_titleBar_height = 2131165216;
	public static final int settings_titleBar_imageView_padding = 2131165245;
	public static final int settings_titleBar_imageView_width = 2131165244;
	public static final int settings_titleBar_leftAndRight_height = 2131165242;
	public static final int settings_titleBar_leftAndRight_margin = 2131165243;
	public static final int settings_titleBar_leftAndRight_width = 2131165241;
	public static final int settings_titleBar_textSize = 2131165240;
	/**
	 * The theme_* names fill 2131165277 to 2131165285.
	 */
	public static final int theme_detail_bottom = 2131165283;
	public static final int theme_detail_btn_height = 2131165284;
	public static final int theme_detail_btn_width = 2131165285;
	public static final int theme_detail_online_width = 2131165278;
	public static final int theme_detail_width = 2131165277;
	public static final int theme_list_height = 2131165279;
	public static final int theme_title_height = 2131165282;
	public static final int theme_wallpaper_tab_height = 2131165280;
	public static final int theme_wallpaper_tab_textsize = 2131165281;
	/**
	 * The update_notification_* names take 2131165184 to 2131165187 plus 2131165194 for the
	 * progress bar height, and the update_dialog_* names fill 2131165188 to 2131165193 between
	 * them.
	 */
	public static final int update_dialog_margin_left_right = 2131165188;
	public static final int update_dialog_progress_marginBottom = 2131165191;
	public static final int update_dialog_progress_marginLeft = 2131165192;
	public static final int update_dialog_progress_marginRight = 2131165193;
	public static final int update_dialog_progress_marginTop = 2131165190;
	public static final int update_dialog_textView_paddingBottom = 2131165189;
	public static final int update_notification_appname_marginLeft = 2131165185;
	public static final int update_notification_fileName_textSize = 2131165186;
	public static final int update_notification_margin = 2131165184;
	public static final int update_notification_progressbar_height = 2131165194;
	public static final int update_notification_rate_textSize = 2131165187;
	/**
	 * wallpaper_title_bar (2131165215) sits between counter_circle_padding and
	 * settings_titleBar_height in value.
	 */
	public static final int wallpaper_title_bar = 2131165215;
	/**
	 * The widget_clock_* names fill 2131165297 to 2131165305; the colon image size is the highest
	 * of them though listed first.
	 */
	public static final int widget_clock_colon_image_size = 2131165305;
	public static final int widget_clock_height = 2131165297;
	public static final int widget_clock_linearlayout_margin = 2131165299;
	public static final int widget_clock_linearlayout_margin_top = 2131165300;
	public static final int widget_clock_linearlayout_padding_left = 2131165301;
	public static final int widget_clock_linearlayout_padding_right = 2131165302;
	public static final int widget_clock_text_size = 2131165298;
	public static final int widget_clock_text_view_date_chinese_margin_right = 2131165303;
	public static final int widget_clock_time_image_size = 2131165304;
	/**
	 * The widget_switch_* names fill 2131165286 to 2131165296, eleven in a row.
	 */
	public static final int widget_switch_height = 2131165286;
	public static final int widget_switch_image_height = 2131165292;
	public static final int widget_switch_image_marginTop = 2131165294;
	public static final int widget_switch_image_width = 2131165293;
	public static final int widget_switch_linearlayout_height = 2131165287;
	public static final int widget_switch_linearlayout_marginLeft = 2131165289;
	public static final int widget_switch_linearlayout_marginLeft_first = 2131165291;
	public static final int widget_switch_linearlayout_marginRight = 2131165290;
	public static final int widget_switch_linearlayout_marginTop = 2131165288;
	public static final int widget_switch_min_height = 2131165295;
	public static final int widget_switch_min_width = 2131165296;
}
