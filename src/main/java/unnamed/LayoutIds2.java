/*
 * Holds one int constant per layout name, 142 in all, declared in ASCII order of name, with values
 * that rise by exactly one from each field to the next. The fields are compile-time constants, so
 * Java copies their values into every class that reads them when that class is compiled; a changed
 * value here reaches a reader only once that reader is recompiled too. Nothing here loads or
 * checks a layout: the class only maps names to fixed numbers.
 */
package unnamed;

public final class LayoutIds2
{
	/**
	 * aboutview opens the run with its lowest value, 2130903040; each later field adds one, so a
	 * field's value equals 2130903040 plus its position counted from zero.
	 */
	public static final int aboutview = 2130903040;

	public static final int actionbutton_item = 2130903041;

	public static final int activity_download_dialog = 2130903042;

	public static final int activity_list = 2130903043;

	public static final int add_list_item = 2130903044;

	public static final int advert_dialog_img = 2130903045;

	public static final int all_application_list_item = 2130903046;

	public static final int all_applications_list = 2130903047;

	public static final int all_applications_list_item = 2130903048;

	public static final int app_group_conf_list = 2130903049;

	public static final int application_boxed = 2130903050;

	public static final int application_list = 2130903051;

	public static final int appwidget_error = 2130903052;

	public static final int auto_change_time_select = 2130903053;

	public static final int auto_change_time_select_item = 2130903054;

	public static final int auto_set_default_launcher_dialog = 2130903055;

	public static final int autochange = 2130903056;

	public static final int autoset_dialog = 2130903057;

	public static final int belleselectbar = 2130903058;

	public static final int blogitem = 2130903059;

	public static final int cancel_default_launcher_dialog = 2130903060;

	public static final int chooser = 2130903061;

	public static final int classfi_line = 2130903062;

	public static final int commondialog = 2130903063;

	/**
	 * The custom_context_menu entries, from the grid layout through the header, occupy the six
	 * consecutive values 2130903064 to 2130903069.
	 */
	public static final int custom_context_menu_for_grid = 2130903064;

	public static final int custom_context_menu_for_grid_item = 2130903065;

	public static final int custom_context_menu_for_list = 2130903066;

	public static final int custom_context_menu_for_list_item = 2130903067;

	public static final int custom_context_menu_for_list_radio_item = 2130903068;

	public static final int custom_context_menu_header = 2130903069;

	public static final int custom_options_menu = 2130903070;

	public static final int custom_shirtcuts = 2130903071;

	public static final int custom_title1 = 2130903072;

	public static final int custom_wallpaper_menu_for_grid_item = 2130903073;

	public static final int custom_wallpaper_options_menu = 2130903074;

	public static final int delete_folder_dialog = 2130903075;

	public static final int deletezone = 2130903076;

	public static final int desktop_application_item = 2130903077;

	public static final int dialog_layout = 2130903078;

	public static final int downloadaddr = 2130903079;

	public static final int downloadmanagerview = 2130903080;

	public static final int feedbackview = 2130903081;

	public static final int folder_icon = 2130903082;

	public static final int griditems = 2130903083;

	public static final int helpview = 2130903084;

	public static final int home_activity = 2130903085;

	public static final int image_grid_row = 2130903086;

	public static final int image_grid_row_item = 2130903087;

	public static final int indicate_point = 2130903088;

	public static final int largepic = 2130903089;

	public static final int largepicadapter = 2130903090;

	public static final int largepicpreview1 = 2130903091;

	public static final int launcher = 2130903092;

	public static final int list_footer = 2130903093;

	public static final int list_item_icon_text = 2130903094;

	public static final int live_folder_grid = 2130903095;

	public static final int live_folder_icon = 2130903096;

	public static final int live_folder_list = 2130903097;

	public static final int loading = 2130903098;

	public static final int loading_view = 2130903099;

	public static final int loadmorenotify = 2130903100;

	/**
	 * main, at 2130903101, is the field at position 61: 2130903101 minus 2130903040.
	 */
	public static final int main = 2130903101;

	public static final int managepage_list_footer = 2130903102;

	public static final int moreview = 2130903103;

	public static final int my_seekbar_preference = 2130903104;

	public static final int mytoast = 2130903105;

	/**
	 * new_drawer at 2130903106 and old_drawer at 2130903112 are both present; name order places
	 * five entries between them.
	 */
	public static final int new_drawer = 2130903106;

	public static final int notification_layout = 2130903107;

	public static final int notifydialog = 2130903108;

	public static final int number_picker = 2130903109;

	public static final int oauthcallback = 2130903110;

	public static final int offline_down_noti = 2130903111;

	public static final int old_drawer = 2130903112;

	public static final int onekey_set_wallpaper = 2130903113;

	public static final int pageitem = 2130903114;

	public static final int picinformationnotify = 2130903115;

	public static final int picqualitity_dialog = 2130903116;

	/**
	 * The preferences_ block runs from preferences_category_layout at 2130903117 to
	 * preferences_widget_new_version at 2130903128, twelve consecutive values.
	 */
	public static final int preferences_category_layout = 2130903117;

	public static final int preferences_checkbox = 2130903118;

	public static final int preferences_layout_about = 2130903119;

	public static final int preferences_layout_about_help = 2130903120;

	public static final int preferences_layout_default_launcher = 2130903121;

	public static final int preferences_layout_feedback = 2130903122;

	public static final int preferences_layout_guide = 2130903123;

	public static final int preferences_layout_move = 2130903124;

	public static final int preferences_layout_update = 2130903125;

	public static final int preferences_screen_btn = 2130903126;

	public static final int preferences_widget_empty = 2130903127;

	public static final int preferences_widget_new_version = 2130903128;

	public static final int preview = 2130903129;

	public static final int quickaction = 2130903130;

	public static final int quickaction_item = 2130903131;

	public static final int recommend = 2130903132;

	public static final int rename_dialog = 2130903133;

	public static final int rename_grp = 2130903134;

	public static final int screen_edit = 2130903135;

	public static final int screen_edit_item = 2130903136;

	public static final int searchbar = 2130903137;

	public static final int searchresultnothingview = 2130903138;

	public static final int searchview = 2130903139;

	public static final int set_default_launcher_dialog = 2130903140;

	public static final int settings_about_view = 2130903141;

	public static final int settings_feedback_view = 2130903142;

	public static final int settings_title_bar = 2130903143;

	public static final int share_header_view = 2130903144;

	public static final int small_application = 2130903145;

	public static final int sortitem = 2130903146;

	public static final int splash = 2130903147;

	public static final int tabbar = 2130903148;

	public static final int tabbar_theme = 2130903149;

	public static final int tabbarbutton = 2130903150;

	/**
	 * The theme_ names, from theme_detail_title_bar to theme_tabbar, come before themebutton and
	 * the other theme names without an underscore because '_' sorts before lowercase letters.
	 */
	public static final int theme_detail_title_bar = 2130903151;

	public static final int theme_local = 2130903152;

	public static final int theme_main = 2130903153;

	public static final int theme_main_fragment = 2130903154;

	public static final int theme_online = 2130903155;

	public static final int theme_preview = 2130903156;

	public static final int theme_tabbar = 2130903157;

	public static final int themebutton = 2130903158;

	public static final int themedetail = 2130903159;

	public static final int themedetailonlinecell = 2130903160;

	public static final int themedetailviewcell = 2130903161;

	public static final int themegridviewcell = 2130903162;

	public static final int themeonlinecell = 2130903163;

	public static final int time_picker_dialog = 2130903164;

	public static final int titlebar = 2130903165;

	public static final int top_gallery = 2130903166;

	public static final int user_folder = 2130903167;

	public static final int view_guide = 2130903168;

	public static final int wallpaperchoosergallery = 2130903169;

	public static final int wallpaperchoosersmallgrid = 2130903170;

	public static final int webview = 2130903171;

	/**
	 * From widget_clear_memory on, each widget layout is followed directly by its _local twin,
	 * whose value is one higher; widget_advert has no such twin.
	 */
	public static final int widget_advert = 2130903172;

	public static final int widget_clear_memory = 2130903173;

	public static final int widget_clear_memory_local = 2130903174;

	public static final int widget_clock = 2130903175;

	public static final int widget_clock_local = 2130903176;

	public static final int widget_search = 2130903177;

	public static final int widget_search_local = 2130903178;

	public static final int widget_switch = 2130903179;

	public static final int widget_switch_local = 2130903180;

	/**
	 * workspace_screen closes the run with the highest value, 2130903181, which makes 142 values
	 * in all.
	 */
	public static final int workspace_screen = 2130903181;
}
