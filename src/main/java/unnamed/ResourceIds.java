/*
 * Defines one flat table of named int constants and nothing else: there are no methods, and no
 * state changes once the class is initialized. Most fields carry their number in the declaration,
 * which makes each one a compile-time constant that javac copies into every class reading it, so
 * an edited value reaches other classes only when they are recompiled too. The six app_belle_sel_
 * fields differ: they are blank finals filled by the static block at the end, so callers read them
 * from this class at run time, and the first such read initializes the class and runs that block.
 */
package unnamed;

// String resource ids.
public final class ResourceIds {

	/**
	 * Declarations are laid out by name, not by value, so the line a field sits on says nothing
	 * about its number. Here AppGroupAdd holds 2131230960 while AppGroupAll, one line below, holds
	 * the lower 2131230959. The seven AppGroup fields fill 2131230959 to 2131230965 with no gap:
	 * All 959, Add 960, Del 961, DelLong 962, Choose 963, Config 964, ConfigError 965.
	 */
	public final static int AppGroupAdd = 2131230960;
	public final static int AppGroupAll = 2131230959;
	public final static int AppGroupChoose = 2131230963;
	public final static int AppGroupConfig = 2131230964;
	public final static int AppGroupConfigError = 2131230965;
	public final static int AppGroupDel = 2131230961;
	public final static int AppGroupDelLong = 2131230962;
	/**
	 * These two capitalised names come before aboutview_banben only because uppercase letters sort
	 * ahead of lowercase ones. Their values, 2131231335 and 2131231387, lie among the lowercase
	 * fields' numbers and not next to the AppGroup run above.
	 */
	public final static int NoDataInManager = 2131231335;
	public final static int Renren = 2131231387;
	public final static int aboutview_banben = 2131231445;
	public final static int aboutview_text = 2131231291;
	public final static int account = 2131231206;
	public final static int activity_not_found = 2131230757;
	/**
	 * The advert fields form title, description pairs, each followed by a url field declared
	 * elsewhere. news runs title 2131231144, des 2131231145, news_url 2131231146; video runs
	 * 2131231147, 2131231148, video_url 2131231149. weimei uses 2131231151 and 2131231152 with
	 * meipai_url at 2131231153, and zhushou ends at des 2131231155.
	 */
	public final static int advert_des_news = 2131231145;
	public final static int advert_des_video = 2131231148;
	public final static int advert_des_weimei = 2131231152;
	public final static int advert_des_zhushou = 2131231155;
	public final static int advert_title_news = 2131231144;
	public final static int advert_title_video = 2131231147;
	public final static int advert_title_weimei = 2131231151;
	public final static int advert_title_zhushou = 2131231154;
	/**
	 * By value the order is footer_button 2131231107, toast_noplace 2131231108, title 2131231109,
	 * toast 2131231110, which continues the ccm_ and com_ run that starts at ccm_title 2131231093.
	 * The name order of these four lines does not match that value order.
	 */
	public final static int all_applications_list_footer_button = 2131231107;
	public final static int all_applications_list_title = 2131231109;
	public final static int all_applications_list_toast = 2131231110;
	public final static int all_applications_list_toast_noplace = 2131231108;
	public final static int animal = 2131231365;
	public final static int animation = 2131231361;
	/**
	 * Unlike the lines around it, this field and the five after it have no initializer; the static
	 * block at the end assigns them. A blank final is not a constant expression, so these six
	 * cannot serve as case labels in a switch and are not inlined into callers, while their
	 * neighbours are. The compiler requires each of them to be assigned exactly once in that block
	 * before it ends.
	 */
	public final static int app_belle_sel_0;
	public final static int app_belle_sel_1;
	public final static int app_belle_sel_2;
	public final static int app_belle_sel_3;
	public final static int app_belle_sel_4;
	public final static int app_belle_sel_5;
	/**
	 * The search-related texts take one unbroken run: textfield_hint 2131231195, result_not_found
	 * 2131231196, more_txt 2131231197, more_url 2131231198, not_found_title 2131231199 and this
	 * field at 2131231200, with sharewallpaper following at 2131231201.
	 */
	public final static int app_clear_search_history = 2131231200;
	public final static int app_configpath = 2131231323;
	public final static int app_copyright = 2131231187;
	public final static int app_firstStartApp = 2131231322;
	/**
	 * The large-picture button texts sit in two places. preview 2131231033, set 2131231034, share
	 * 2131231035 and download 2131231036 are consecutive; title2_set 2131231275 and detail
	 * 2131231276 open a second run that goes on to the detail_ fields, while delete is apart at
	 * 2131231324.
	 */
	public final static int app_largepic_btn_title2_set = 2131231275;
	public final static int app_largepic_btn_title_delete = 2131231324;
	public final static int app_largepic_btn_title_detail = 2131231276;
	public final static int app_largepic_btn_title_download = 2131231036;
	public final static int app_largepic_btn_title_preview = 2131231033;
	public final static int app_largepic_btn_title_set = 2131231034;
	public final static int app_largepic_btn_title_share = 2131231035;
	/**
	 * Continuing that second run, source is 2131231277, resolution 2131231278 and size 2131231279,
	 * so the five fields from title2_set to size occupy 2131231275 to 2131231279 even though they
	 * are listed in a different order.
	 */
	public final static int app_largepic_detail_resolution = 2131231278;
	public final static int app_largepic_detail_size = 2131231279;
	public final static int app_largepic_detail_source = 2131231277;
	public final static int app_manager_delete_title = 2131231038;
	public final static int app_manager_title = 2131231037;
	public final static int app_market = 2131231321;
	/**
	 * By value exitapp 2131231265 comes first, then selectall 2131231266, then cancelselectall
	 * 2131231267; the name sort puts cancelselectall above the other two.
	 */
	public final static int app_menu_cancelselectall = 2131231267;
	public final static int app_menu_exitapp = 2131231265;
	public final static int app_menu_selectall = 2131231266;
	public final static int app_more_about_showText1 = 2131231230;
	public final static int app_more_about_showText2 = 2131231231;
	/**
	 * The autochange texts run from infortext 2131231254 through infordefault 2131231255,
	 * setselectv1 to v4 at 2131231256 to 2131231259, setconfirm 2131231260 and time_set_title
	 * 2131231261. The run then passes to downloadaddr 2131231262 and dloadaddr 2131231263 and
	 * reaches this field at 2131231264.
	 */
	public final static int app_more_autochange_haventpicdata = 2131231264;
	public final static int app_more_autochange_infordefault = 2131231255;
	public final static int app_more_autochange_infortext = 2131231254;
	public final static int app_more_autochange_setconfirm = 2131231260;
	/**
	 * setselecttitle is the one autochange selection field outside that run: its 2131231032 lies
	 * next to app_titile_belle at 2131231031, far below setselectv1 at 2131231256.
	 */
	public final static int app_more_autochange_setselecttitle = 2131231032;
	public final static int app_more_autochange_setselectv1 = 2131231256;
	public final static int app_more_autochange_setselectv2 = 2131231257;
	public final static int app_more_autochange_setselectv3 = 2131231258;
	public final static int app_more_autochange_setselectv4 = 2131231259;
	/**
	 * time_set is 2131231164, this field 2131231165 and time_dailoginfor 2131231166; the next
	 * value, 2131231167, is the one the static block gives to app_belle_sel_0.
	 */
	public final static int app_more_autochange_time_cancel = 2131231165;
	public final static int app_more_autochange_time_dailoginfor = 2131231166;
	public final static int app_more_autochange_time_set = 2131231164;
	public final static int app_more_autochange_time_set_title = 2131231261;
	public final static int app_more_dloadaddr = 2131231263;
	public final static int app_more_downloadaddr = 2131231262;
	/**
	 * The feedback texts are consecutive: confrimbun at 2131231247, then infortext1 to infortext6
	 * at 2131231248 to 2131231253, so infortextN equals 2131231247 plus N, for example infortext4
	 * at 2131231251.
	 */
	public final static int app_more_feedback_confrimbun = 2131231247;
	public final static int app_more_feedback_infortext1 = 2131231248;
	public final static int app_more_feedback_infortext2 = 2131231249;
	public final static int app_more_feedback_infortext3 = 2131231250;
	public final static int app_more_feedback_infortext4 = 2131231251;
	public final static int app_more_feedback_infortext5 = 2131231252;
	public final static int app_more_feedback_infortext6 = 2131231253;
	public final static int app_more_goodeffectaddr = 2131231246;
	public final static int app_more_moreprodaddr = 2131231245;
	/**
	 * app_name 2131231161, hello_world 2131231162 and title_activity_main 2131231163 are
	 * consecutive, and time_set at 2131231164 follows right after them.
	 */
	public final static int app_name = 2131231161;
	public final static int app_network_loadfailed = 2131231049;
	public final static int app_search_bar_textfield_hint = 2131231195;
	public final static int app_search_more_txt = 2131231197;
	public final static int app_search_more_url = 2131231198;
	public final static int app_search_result_not_found = 2131231196;
	public final static int app_search_result_not_found_title = 2131231199;
	public final static int app_splash = 2131231186;
	/**
	 * The tab bar texts are split into two runs: wallpaper_home 2131231026, search_wallpaper
	 * 2131231027 and manager 2131231028 sit low, while more 2131231188 and financial_index
	 * 2131231189 sit after app_copyright at 2131231187.
	 */
	public final static int app_tabbar_financial_index = 2131231189;
	public final static int app_tabbar_manager = 2131231028;
	public final static int app_tabbar_more = 2131231188;
	public final static int app_tabbar_search_wallpaper = 2131231027;
	public final static int app_tabbar_wallpaper_home = 2131231026;
	public final static int app_theme_btn_title_set = 2131231274;
	public final static int app_titile_belle = 2131231031;
	public final static int app_titile_feedback_showText = 2131231244;
	public final static int app_titile_help_showTextI1 = 2131231233;
	public final static int app_titile_help_showTextI2 = 2131231235;
	public final static int app_titile_help_showTextI3 = 2131231237;
	public final static int app_titile_help_showTextI4 = 2131231239;
	public final static int app_titile_help_showTextI5 = 2131231241;
	public final static int app_titile_help_showTextI6 = 2131231243;
	public final static int app_titile_help_showTextT1 = 2131231232;
	public final static int app_titile_help_showTextT2 = 2131231234;
	public final static int app_titile_help_showTextT3 = 2131231236;
	public final static int app_titile_help_showTextT4 = 2131231238;
	public final static int app_titile_help_showTextT5 = 2131231240;
	public final static int app_titile_help_showTextT6 = 2131231242;
	/**
	 * The app_titile_more_ group covers 2131231214 to 2131231229 with no gap, from this field
	 * through autochange 215, the onekey fields 216 to 221, the auto_change hint 222, then help,
	 * update, about, feedback, moreprod and goodeffect at 223 to 228, ending with sharetest at
	 * 229. about_showText1 and 2 continue at 230 and 231, and the help pairs start at 232.
	 */
	public final static int app_titile_more = 2131231214;
	public final static int app_titile_more_about = 2131231225;
	public final static int app_titile_more_auto_change_wallpaper_shortcut_hint = 2131231222;
	public final static int app_titile_more_autochange = 2131231215;
	public final static int app_titile_more_feedback = 2131231226;
	public final static int app_titile_more_goodeffect = 2131231228;
	public final static int app_titile_more_help = 2131231223;
	public final static int app_titile_more_moreprod = 2131231227;
	public final static int app_titile_more_onekey_set_wallpaper = 2131231216;
	public final static int app_titile_more_onekey_set_wallpaper_NoPic_Toast = 2131231219;
	public final static int app_titile_more_onekey_set_wallpaper_Toast = 2131231218;
	public final static int app_titile_more_onekey_set_wallpaper_shortcut = 2131231220;
	public final static int app_titile_more_onekey_set_wallpaper_shortcut_hint = 2131231221;
	public final static int app_titile_more_onekey_set_wallpaper_title = 2131231217;
	public final static int app_titile_more_sharetest = 2131231229;
	public final static int app_titile_more_update = 2131231224;
	public final static int app_title_confirm = 2131231193;
	public final static int app_title_share = 2131231194;
	/**
	 * The app_update_ values are consecutive: dialogTitel 2131231039, dialogInfor 2131231040,
	 * dialogOkButton 2131231041, dialogCancelButton 2131231042, failedInfor 2131231043 and this
	 * field 2131231044.
	 */
	public final static int app_update_confirm = 2131231044;
	public final static int app_update_dialogCancelButton = 2131231042;
	public final static int app_update_dialogInfor = 2131231040;
	public final static int app_update_dialogOkButton = 2131231041;
	public final static int app_update_dialogTitel = 2131231039;
	public final static int app_update_failedInfor = 2131231043;
	public final static int app_update_savePath = 2131231320;
	public final static int app_view_sortview = 2131231204;
	/**
	 * Because names sort as text, autoset10 to autoset17 come before autoset2. The values still
	 * follow the digits: autoset2 is 2131231296, autoset9 is 2131231303 and autoset10 is
	 * 2131231304, so autosetN equals 2131231294 plus N up to autoset17 at 2131231311.
	 */
	public final static int app_wallpaperchosser_autoset10 = 2131231304;
	public final static int app_wallpaperchosser_autoset11 = 2131231305;
	public final static int app_wallpaperchosser_autoset12 = 2131231306;
	public final static int app_wallpaperchosser_autoset13 = 2131231307;
	public final static int app_wallpaperchosser_autoset14 = 2131231308;
	public final static int app_wallpaperchosser_autoset15 = 2131231309;
	public final static int app_wallpaperchosser_autoset16 = 2131231310;
	public final static int app_wallpaperchosser_autoset17 = 2131231311;
	/**
	 * autoset2 at 2131231296 opens that series. It follows loadmore 2131231294 and selecttitle
	 * 2131231295, and after autoset17 the run goes on to set 2131231312, inofr 2131231313,
	 * setsuccess 2131231314 and setfailed 2131231315.
	 */
	public final static int app_wallpaperchosser_autoset2 = 2131231296;
	public final static int app_wallpaperchosser_autoset3 = 2131231297;
	public final static int app_wallpaperchosser_autoset4 = 2131231298;
	public final static int app_wallpaperchosser_autoset5 = 2131231299;
	public final static int app_wallpaperchosser_autoset6 = 2131231300;
	public final static int app_wallpaperchosser_autoset7 = 2131231301;
	public final static int app_wallpaperchosser_autoset8 = 2131231302;
	public final static int app_wallpaperchosser_autoset9 = 2131231303;
	public final static int app_wallpaperchosser_inofr = 2131231313;
	public final static int app_wallpaperchosser_loadmore = 2131231294;
	public final static int app_wallpaperchosser_selecttitle = 2131231295;
	public final static int app_wallpaperchosser_set = 2131231312;
	public final static int app_wallpaperchosser_setfailed = 2131231315;
	public final static int app_wallpaperchosser_setsuccess = 2131231314;
	public final static int application_name = 2131230753;
	/**
	 * By value menu_title 2131231122 comes first, then sort_title 2131231123, asc 2131231124 and
	 * desc 2131231125, with rename_dialog_title following at 2131231126.
	 */
	public final static int applications_sort_asc = 2131231124;
	public final static int applications_sort_desc = 2131231125;
	public final static int applications_sort_menu_title = 2131231122;
	public final static int applications_sort_title = 2131231123;
	public final static int art = 2131231364;
	/**
	 * The dialog fields go title 2131231088, message 2131231089, positive 2131231090, neutral
	 * 2131231091 and negative 2131231092; ccm_title continues at 2131231093.
	 */
	public final static int auto_set_default_dialog_message = 2131231089;
	public final static int auto_set_default_dialog_negative_button = 2131231092;
	public final static int auto_set_default_dialog_neutral_button = 2131231091;
	public final static int auto_set_default_dialog_positive_button = 2131231090;
	public final static int auto_set_default_dialog_title = 2131231088;
	public final static int autochangeview_guanbi = 2131231447;
	public final static int autochangeview_kaiqi = 2131231446;
	public final static int autoset_config_path = 2131231318;
	public final static int autoset_config_setindex = 2131231319;
	/**
	 * hour 2131231384, minute 2131231385 and second 2131231386 are consecutive, and Renren follows
	 * at 2131231387.
	 */
	public final static int baiduwallpapersevice_hour = 2131231384;
	public final static int baiduwallpapersevice_minute = 2131231385;
	public final static int baiduwallpapersevice_second = 2131231386;
	public final static int beauty = 2131231355;
	/**
	 * The btn_ values run home 2131231178, discover 2131231179, theme 2131231180, search
	 * 2131231181, manage 2131231182 and more 2131231183, directly after the titlebar_ run that
	 * ends at sort_hot 2131231177.
	 */
	public final static int btn_discover = 2131231179;
	public final static int btn_home = 2131231178;
	public final static int btn_manage = 2131231182;
	public final static int btn_more = 2131231183;
	public final static int btn_search = 2131231181;
	public final static int btn_theme = 2131231180;
	public final static int cancel = 2131231030;
	public final static int cancel_action = 2131230760;
	/**
	 * The launcher dialog texts share one run: set_default_launcher_success 2131231078, failed
	 * 2131231079, try_again 2131231080, dialog_title 2131231081, set body 2131231082, clear body
	 * 2131231083, then this field at 2131231084 and its body at 2131231085.
	 */
	public final static int cancel_default_launcher_dialog_setting_default_body = 2131231085;
	public final static int cancel_default_launcher_dialog_title = 2131231084;
	public final static int cancel_now = 2131231157;
	public final static int car = 2131231367;
	public final static int cartoon = 2131231358;
	/**
	 * ccm_title 2131231093, add 2131231094, baidu_application 2131231095, shortcut 2131231096,
	 * appwidget 2131231097, baidu_appwidget 2131231098 and wallpaper 2131231099 lead straight into
	 * the com_ fields at 2131231100 to 2131231106.
	 */
	public final static int ccm_add = 2131231094;
	public final static int ccm_appwidget = 2131231097;
	public final static int ccm_baidu_application = 2131231095;
	public final static int ccm_baidu_appwidget = 2131231098;
	public final static int ccm_shortcut = 2131231096;
	public final static int ccm_title = 2131231093;
	public final static int ccm_wallpaper = 2131231099;
	public final static int change_theme_ok = 2131231001;
	public final static int check_network_retry = 2131231056;
	public final static int chooser_wallpaper = 2131230756;
	public final static int classfi_line_left = 2131231353;
	public final static int classfi_line_right = 2131231354;
	public final static int clear_0 = 2131231140;
	public final static int clear_default_launcher_dialog_setting_default_body = 2131231083;
	public final static int clear_size = 2131231139;
	public final static int clear_task = 2131231138;
	public final static int colorful = 2131231366;
	public final static int com_adw_settings = 2131231104;
	public final static int com_application = 2131231101;
	public final static int com_applications_sort = 2131231106;
	public final static int com_baidu_settings = 2131231102;
	public final static int com_screen_manage = 2131231105;
	public final static int com_settings = 2131231103;
	public final static int com_wallpaper = 2131231100;
	/**
	 * The config_ fields sit at 2131230744 to 2131230752: homeBinding 744, swipedown 745, swipeup
	 * 746, indicator_type 747, orientation_default 748, screenCache 749, main_dock_style 750,
	 * drawer_style 751 and this field at 752, with application_name next at 753.
	 */
	public final static int config_deletezone_style = 2131230752;
	public final static int config_desktop_indicator_type = 2131230747;
	public final static int config_drawer_style = 2131230751;
	public final static int config_homeBinding = 2131230744;
	public final static int config_main_dock_style = 2131230750;
	public final static int config_orientation_default = 2131230748;
	public final static int config_screenCache = 2131230749;
	public final static int config_swipedown_actions = 2131230745;
	public final static int config_swipeup_actions = 2131230746;
	public final static int configure_wallpaper = 2131230758;
	public final static int confirm = 2131231202;
	public final static int copy_home_alert = 2131231005;
	public final static int copy_home_alert_title = 2131231004;
	public final static int copy_to_home = 2131231130;
	public final static int creative = 2131231356;
	/**
	 * The dbfile_ group mirrors the xml_ group exactly ten values higher. xml_export_dialog
	 * 2131230884 pairs with dbfile_export_dialog 2131230894, xml_file_not_found 2131230889 with
	 * dbfile_not_found 2131230899, and xml_import_error 2131230892 with dbfile_import_error
	 * 2131230902.
	 */
	public final static int dbfile_export_dialog = 2131230894;
	public final static int dbfile_export_error = 2131230896;
	public final static int dbfile_export_success = 2131230895;
	public final static int dbfile_import_dialog = 2131230898;
	public final static int dbfile_import_error = 2131230902;
	public final static int dbfile_import_success = 2131230901;
	public final static int dbfile_not_found = 2131230899;
	public final static int dbfile_not_readable = 2131230900;
	public final static int default_dialog_title = 2131230742;
	public final static int delete = 2131231203;
	public final static int delete_folder_dialog_message = 2131231087;
	public final static int delete_folder_dialog_title = 2131231086;
	public final static int delete_screen_title = 2131231131;
	public final static int dialogutils_queding = 2131231452;
	public final static int dialogutils_queren_tuichu_baidubizhi = 2131231438;
	public final static int dialogutils_quxiao = 2131231453;
	public final static int dlg_no = 2131231191;
	public final static int dlg_yes = 2131231190;
	public final static int donwfiled_showinfor = 2131231048;
	public final static int downfailed_errstr = 2131231047;
	/**
	 * The save path fields are consecutive by value: thum 2131231050, large 2131231051, source
	 * 2131231052, user 2131231053 and this field 2131231054, with retry following at 2131231055.
	 */
	public final static int download_homedata_save_path = 2131231054;
	public final static int download_large_save_path = 2131231051;
	public final static int download_later = 2131231143;
	public final static int download_now = 2131231141;
	public final static int download_source_save_path = 2131231052;
	public final static int download_thum_save_path = 2131231050;
	public final static int download_user_save_path = 2131231053;
	public final static int downloadednotify = 2131231333;
	public final static int downloadfailed = 2131231326;
	public final static int downloadfinished = 2131231331;
	public final static int downloadingnotify = 2131231332;
	/**
	 * The downloadmanageact_ values fill 2131231388 to 2131231398: delete 388, setwallpaper 389,
	 * preview 390, share 391, deletepic 392, confirm 393, this field 394, clickdelpic 395,
	 * deletedialogtip1 396, deletedialogtip2 397 and deletedialogmsg 398.
	 */
	public final static int downloadmanageact_cancelmenu = 2131231394;
	public final static int downloadmanageact_clickdelpic = 2131231395;
	public final static int downloadmanageact_confirm = 2131231393;
	public final static int downloadmanageact_delete = 2131231388;
	public final static int downloadmanageact_deletedialogmsg = 2131231398;
	public final static int downloadmanageact_deletedialogtip1 = 2131231396;
	public final static int downloadmanageact_deletedialogtip2 = 2131231397;
	public final static int downloadmanageact_deletepic = 2131231392;
	public final static int downloadmanageact_preview = 2131231390;
	public final static int downloadmanageact_setwallpaper = 2131231389;
	public final static int downloadmanageact_share = 2131231391;
	public final static int drag_folder_to_dockbar = 2131231137;
	public final static int feedbackview_fasong = 2131231450;
	public final static int feedbackview_tijiao_shibai = 2131231451;
	public final static int feedbackview_zuiduo_shuru = 2131231448;
	public final static int feedbackview_zuiduo_shuru_second = 2131231449;
	public final static int firstimage = 2131231336;
	public final static int firstsuccessdonwnnote = 2131231340;
	public final static int folder = 2131231021;
	public final static int folder_name = 2131230755;
	public final static int food = 2131231372;
	public final static int gadget_error_text = 2131230793;
	public final static int go_now = 2131231156;
	public final static int group_applications = 2131230763;
	public final static int group_folder = 2131230767;
	public final static int group_live_folders = 2131230768;
	public final static int group_search = 2131230766;
	public final static int group_shortcuts = 2131230764;
	public final static int group_wallpapers = 2131230770;
	public final static int group_widgets = 2131230769;
	public final static int hello_world = 2131231162;
	public final static int historyrecord = 2131231184;
	public final static int home_copy_no_space = 2131231134;
	public final static int home_copy_not_all = 2131231133;
	public final static int home_copy_ok = 2131231135;
	public final static int home_copying = 2131231019;
	public final static int home_loading = 2131231020;
	public final static int import_export_sdcard_unmounted = 2131230882;
	public final static int install_now = 2131231142;
	public final static int isloadingmore = 2131230761;
	public final static int landscape = 2131231360;
	public final static int largepic_not_exist = 2131231292;
	public final static int largepicactivity_no_network = 2131231457;
	public final static int largepicactivity_no_sdcard = 2131231456;
	public final static int largepiclactivity_downloadcomplete = 2131231401;
	public final static int largepiclactivity_faildownload = 2131231402;
	public final static int largepiclactivity_networkrecover = 2131231400;
	public final static int largepiclactivity_recommend = 2131231403;
	public final static int largepiclactivity_size = 2131231399;
	public final static int lasttimage = 2131231337;
	public final static int launcher_actions = 2131230765;
	public final static int launcher_name = 2131231008;
	public final static int launcher_system = 2131231009;
	/**
	 * line_feed holds 2131230720, and settings_update_title follows at 2131230721, so the update
	 * texts start right after it.
	 */
	public final static int line_feed = 2131230720;
	public final static int load_color_failed = 2131231290;
	public final static int load_detail_fail = 2131231160;
	public final static int load_mainpage_failed = 2131231045;
	public final static int loading = 2131231458;
	public final static int loadmore = 2131231192;
	public final static int login = 2131231205;
	public final static int logout = 2131231208;
	public final static int love = 2131231359;
	public final static int main_set_default_dialog_message = 2131231460;
	public final static int mainactivity_discover = 2131231383;
	public final static int mainactivity_localscan = 2131231380;
	public final static int mainactivity_networkconnectionfail = 2131231382;
	public final static int mainactivity_networksettings = 2131231381;
	public final static int man = 2131231368;
	public final static int meipai_url = 2131231153;
	public final static int menu_add = 2131230777;
	public final static int menu_adw_settings = 2131230782;
	public final static int menu_delete = 2131230778;
	public final static int menu_edit = 2131230947;
	public final static int menu_info = 2131230783;
	public final static int menu_item_add_item = 2131230762;
	public final static int menu_rename = 2131230784;
	public final static int menu_settings = 2131230781;
	public final static int menu_uninstall = 2131230779;
	public final static int menu_wallpaper = 2131230780;
	public final static int message_cannot_delete_desktop_screen = 2131230946;
	public final static int message_delete_desktop_screen = 2131230945;
	public final static int message_dialog_export = 2131230883;
	public final static int message_dialog_export_config = 2131230893;
	public final static int message_dialog_import = 2131230887;
	public final static int message_dialog_import_config = 2131230897;
	public final static int military = 2131231371;
	public final static int more_config_path = 2131231317;
	public final static int more_item_about = 2131231352;
	public final static int more_item_autoplay = 2131231342;
	/**
	 * The category names beauty 2131231355 through food 2131231372 form one unbroken run in the
	 * order beauty, creative, nonmainstream, cartoon, love, landscape, animation, star, plant,
	 * art, animal, colorful, car, man, sky, sport, military, food. classfi_line_left 2131231353
	 * and classfi_line_right 2131231354 sit just before it.
	 */
	public final static int more_item_clearcache = 2131231346;
	public final static int more_item_downloadaddr = 2131231351;
	public final static int more_item_feedback = 2131231344;
	public final static int more_item_frequency = 2131231343;
	public final static int more_item_help = 2131231350;
	public final static int more_item_oneKeySetWallPaper = 2131231348;
	public final static int more_item_picQuality = 2131231345;
	public final static int more_item_push = 2131231347;
	public final static int more_item_search = 2131231341;
	public final static int more_item_update = 2131231349;
	/**
	 * The moreview_ values cover 2131231413 to 2131231433. The three picquality item fields
	 * gaoqing 2131231419, biaozhun 2131231420 and moren 2131231421 each have a _text partner
	 * exactly three higher, at 2131231422, 2131231423 and 2131231424.
	 */
	public final static int moreview_checkinguploading = 2131231413;
	public final static int moreview_exit = 2131231414;
	public final static int moreview_jiancha_wangluo_qingqiu_shibai = 2131231429;
	public final static int moreview_jiancha_wangluo_shezhi = 2131231428;
	public final static int moreview_picquality_item_biaozhun = 2131231420;
	public final static int moreview_picquality_item_biaozhun_text = 2131231423;
	public final static int moreview_picquality_item_gaoqing = 2131231419;
	public final static int moreview_picquality_item_gaoqing_text = 2131231422;
	public final static int moreview_picquality_item_moren = 2131231421;
	public final static int moreview_picquality_item_moren_text = 2131231424;
	public final static int moreview_qingchu_huancun_chenggong = 2131231430;
	public final static int moreview_qingchu_huancun_shibai = 2131231431;
	public final static int moreview_queding = 2131231426;
	public final static int moreview_therehasnew = 2131231417;
	public final static int moreview_tupian_xuanze_zhiliang = 2131231425;
	public final static int moreview_upgrade = 2131231416;
	public final static int moreview_yihouzaishuo = 2131231415;
	public final static int moreview_yijing_shi_zuixin_banben = 2131231427;
	public final static int moreview_zhanwugengxinshuoming = 2131231418;
	public final static int moreview_zhengzai_jiancha_gengxin = 2131231432;
	public final static int moreview_zhengzai_qingchu_huancun = 2131231433;
	public final static int net_setting = 2131231373;
	public final static int networkerror = 2131231338;
	public final static int news_url = 2131231146;
	public final static int no_compatiable_data = 2131231375;
	public final static int no_copy_home = 2131231002;
	public final static int nonmainstream = 2131231357;
	public final static int online_cancel = 2131231013;
	public final static int online_download = 2131231010;
	public final static int online_in_use = 2131231012;
	public final static int online_install = 2131231014;
	public final static int online_refresh = 2131231015;
	public final static int online_use = 2131231011;
	public final static int out_of_space = 2131230771;
	public final static int password = 2131231207;
	/**
	 * Each permdesc_ value is its permlab_ partner plus one: install_shortcut 2131230785 and
	 * 2131230786, uninstall_shortcut 2131230787 and 2131230788, read_settings 2131230789 and
	 * 2131230790, write_settings 2131230791 and 2131230792.
	 */
	public final static int permdesc_install_shortcut = 2131230786;
	public final static int permdesc_read_settings = 2131230790;
	public final static int permdesc_uninstall_shortcut = 2131230788;
	public final static int permdesc_write_settings = 2131230792;
	public final static int permlab_install_shortcut = 2131230785;
	public final static int permlab_read_settings = 2131230789;
	public final static int permlab_uninstall_shortcut = 2131230787;
	public final static int permlab_write_settings = 2131230791;
	public final static int picsnotexist = 2131231455;
	public final static int pictureinfo = 2131231327;
	public final static int picturescale = 2131231328;
	public final static int picturesize = 2131231329;
	public final static int picturesourceweb = 2131231330;
	public final static int plant = 2131231363;
	/**
	 * Many preferences use three consecutive values in the order title, summary, dialog.
	 * ab_scale_factor is title 2131230849, summary 2131230850, dialog 2131230851, and
	 * desktop_columns is 2131230903, 2131230904, 2131230905. The color picker is an exception:
	 * title 2131230865, message 2131230866, alpha 2131230867.
	 */
	public final static int pref_dialog_ab_scale_factor = 2131230851;
	public final static int pref_dialog_color_picker_alpha = 2131230867;
	public final static int pref_dialog_desktop_columns = 2131230905;
	public final static int pref_dialog_desktop_overshoot = 2131230808;
	public final static int pref_dialog_desktop_rows = 2131230908;
	public final static int pref_dialog_desktop_scrolling_speed = 2131230805;
	public final static int pref_dialog_drawer_columns_landscape = 2131230827;
	public final static int pref_dialog_drawer_columns_portrait = 2131230821;
	public final static int pref_dialog_drawer_rows_landscape = 2131230830;
	public final static int pref_dialog_drawer_rows_portrait = 2131230824;
	public final static int pref_dialog_message_color_picker = 2131230866;
	public final static int pref_dialog_notif_size = 2131230980;
	public final static int pref_dialog_page_horizontal_margin = 2131230816;
	public final static int pref_dialog_title_color_picker = 2131230865;
	public final static int pref_dialog_zoom_effect_speed = 2131230813;
	public final static int pref_label_activities = 2131230949;
	public final static int pref_label_settings = 2131230794;
	public final static int pref_label_shirtcuts = 2131230948;
	/**
	 * Where a preference has no dialog field, its title and summary form a pair with the summary
	 * one higher: ab_tint is title 2131230989 and summary 2131230990, and ab_tint_color is
	 * 2131230991 and 2131230992.
	 */
	public final static int pref_summary_ab_scale_factor = 2131230850;
	public final static int pref_summary_ab_tint = 2131230990;
	public final static int pref_summary_ab_tint_color = 2131230992;
	public final static int pref_summary_adw_reset = 2131230972;
	public final static int pref_summary_adw_restart = 2131230970;
	public final static int pref_summary_animated_drawer = 2131230818;
	public final static int pref_summary_autosize_icons = 2131230910;
	public final static int pref_summary_behaviour_preferences = 2131230985;
	public final static int pref_summary_close_apps_dockbar = 2131230997;
	public final static int pref_summary_closing_dockbar = 2131230846;
	public final static int pref_summary_closing_folder = 2131230848;
	public final static int pref_summary_db_export = 2131230880;
	public final static int pref_summary_db_import = 2131230878;
	public final static int pref_summary_deletezone_style = 2131230995;
	public final static int pref_summary_desktop_columns = 2131230904;
	public final static int pref_summary_desktop_dots = 2131230842;
	public final static int pref_summary_desktop_indicator = 2131230918;
	public final static int pref_summary_desktop_indicator_autohide = 2131230920;
	public final static int pref_summary_desktop_indicator_type = 2131230922;
	public final static int pref_summary_desktop_overshoot = 2131230807;
	public final static int pref_summary_desktop_rows = 2131230907;
	public final static int pref_summary_desktop_scrolling_speed = 2131230804;
	public final static int pref_summary_dockbar = 2131230844;
	public final static int pref_summary_drawer_color = 2131230864;
	public final static int pref_summary_drawer_columns_landscape = 2131230826;
	public final static int pref_summary_drawer_columns_portrait = 2131230820;
	public final static int pref_summary_drawer_labels = 2131230912;
	public final static int pref_summary_drawer_navigate_catalogs = 2131230975;
	public final static int pref_summary_drawer_rows_landscape = 2131230829;
	public final static int pref_summary_drawer_rows_portrait = 2131230823;
	public final static int pref_summary_drawer_settings = 2131230810;
	public final static int pref_summary_drawer_style = 2131230987;
	public final static int pref_summary_fade_drawer_labels = 2131230914;
	public final static int pref_summary_hide_ab_bg = 2131230853;
	public final static int pref_summary_hide_icon_labels = 2131230855;
	public final static int pref_summary_hide_statusbar = 2131230802;
	public final static int pref_summary_home_button_binding = 2131230836;
	public final static int pref_summary_icon_highlights = 2131230858;
	public final static int pref_summary_icon_highlights_focus = 2131230860;
	public final static int pref_summary_main_dock_style = 2131230983;
	public final static int pref_summary_new_selectors = 2131230862;
	public final static int pref_summary_notif_receiver = 2131230977;
	public final static int pref_summary_notif_size = 2131230979;
	public final static int pref_summary_orientation_sensor = 2131230800;
	public final static int pref_summary_page_horizontal_margin = 2131230815;
	public final static int pref_summary_screen_cache = 2131230916;
	public final static int pref_summary_screen_preferences = 2131230796;
	public final static int pref_summary_sense_previews = 2131230832;
	public final static int pref_summary_swipedown_actions = 2131230838;
	public final static int pref_summary_swipeup_actions = 2131230840;
	public final static int pref_summary_system_persistent = 2131230932;
	public final static int pref_summary_system_preferences = 2131230924;
	public final static int pref_summary_theme_icons = 2131230940;
	public final static int pref_summary_theme_package = 2131230936;
	public final static int pref_summary_theme_preview = 2131230938;
	public final static int pref_summary_theme_settings = 2131230934;
	public final static int pref_summary_ui_settings = 2131230834;
	public final static int pref_summary_wallpaper_hack = 2131230798;
	public final static int pref_summary_wallpaper_scrolling = 2131230944;
	public final static int pref_summary_xml_export = 2131230875;
	public final static int pref_summary_xml_import = 2131230873;
	public final static int pref_summary_zoom_effect_speed = 2131230812;
	public final static int pref_system_default_theme = 2131230998;
	public final static int pref_themes_apply_theme = 2131230941;
	public final static int pref_themes_get_themes = 2131230942;
	/**
	 * The preferencecategory titles do not share one run. screens_layout 2131230925,
	 * screens_behaviour 2131230926, drawer 2131230927, drawer_visuals 2131230928, highlights
	 * 2131230929 and indicators 2131230930 are consecutive, while this field at 2131230981,
	 * dockbar at 2131230988 and deletezone at 2131230993 sit apart.
	 */
	public final static int pref_title_ab_preferencecategory = 2131230981;
	public final static int pref_title_ab_scale_factor = 2131230849;
	public final static int pref_title_ab_tint = 2131230989;
	public final static int pref_title_ab_tint_color = 2131230991;
	public final static int pref_title_adw_reset = 2131230971;
	public final static int pref_title_adw_restart = 2131230969;
	public final static int pref_title_animated_drawer = 2131230817;
	public final static int pref_title_autosize_icons = 2131230909;
	public final static int pref_title_behaviour_preferences = 2131230984;
	public final static int pref_title_build_info = 2131230856;
	public final static int pref_title_close_apps_dockbar = 2131230996;
	public final static int pref_title_closing_dockbar = 2131230845;
	public final static int pref_title_closing_folder = 2131230847;
	public final static int pref_title_db = 2131230876;
	public final static int pref_title_db_export = 2131230879;
	public final static int pref_title_db_import = 2131230877;
	public final static int pref_title_deletezone_preferencecategory = 2131230993;
	public final static int pref_title_deletezone_style = 2131230994;
	public final static int pref_title_desktop_columns = 2131230903;
	public final static int pref_title_desktop_dots = 2131230841;
	public final static int pref_title_desktop_indicator = 2131230917;
	public final static int pref_title_desktop_indicator_autohide = 2131230919;
	public final static int pref_title_desktop_indicator_type = 2131230921;
	public final static int pref_title_desktop_overshoot = 2131230806;
	public final static int pref_title_desktop_rows = 2131230906;
	public final static int pref_title_desktop_scrolling_speed = 2131230803;
	public final static int pref_title_dockbar = 2131230843;
	public final static int pref_title_dockbar_preferencecategory = 2131230988;
	public final static int pref_title_drawer_color = 2131230863;
	public final static int pref_title_drawer_columns_landscape = 2131230825;
	public final static int pref_title_drawer_columns_portrait = 2131230819;
	public final static int pref_title_drawer_labels = 2131230911;
	public final static int pref_title_drawer_navigate_catalogs = 2131230974;
	public final static int pref_title_drawer_preferencecategory = 2131230927;
	public final static int pref_title_drawer_rows_landscape = 2131230828;
	public final static int pref_title_drawer_rows_portrait = 2131230822;
	public final static int pref_title_drawer_settings = 2131230809;
	public final static int pref_title_drawer_style = 2131230986;
	public final static int pref_title_drawer_visuals_preferencecategory = 2131230928;
	public final static int pref_title_fade_drawer_labels = 2131230913;
	public final static int pref_title_hide_ab_bg = 2131230852;
	public final static int pref_title_hide_icon_labels = 2131230854;
	public final static int pref_title_hide_statusbar = 2131230801;
	public final static int pref_title_highlights_preferencecategory = 2131230929;
	public final static int pref_title_home_button_binding = 2131230835;
	public final static int pref_title_icon_highlights = 2131230857;
	public final static int pref_title_icon_highlights_focus = 2131230859;
	public final static int pref_title_import_export = 2131230870;
	public final static int pref_title_indicators_preferencecategory = 2131230930;
	public final static int pref_title_main_dock_style = 2131230982;
	public final static int pref_title_new_selectors = 2131230861;
	public final static int pref_title_notif_receiver = 2131230976;
	public final static int pref_title_notif_size = 2131230978;
	public final static int pref_title_orientation_sensor = 2131230799;
	public final static int pref_title_page_horizontal_margin = 2131230814;
	public final static int pref_title_screen_cache = 2131230915;
	public final static int pref_title_screen_preferences = 2131230795;
	public final static int pref_title_screens_behaviour_preferencecategory = 2131230926;
	public final static int pref_title_screens_layout_preferencecategory = 2131230925;
	public final static int pref_title_sense_previews = 2131230831;
	public final static int pref_title_swipedown_actions = 2131230837;
	public final static int pref_title_swipeup_actions = 2131230839;
	public final static int pref_title_system_persistent = 2131230931;
	public final static int pref_title_system_preferences = 2131230923;
	public final static int pref_title_theme_icons = 2131230939;
	public final static int pref_title_theme_package = 2131230935;
	public final static int pref_title_theme_preview = 2131230937;
	public final static int pref_title_theme_settings = 2131230933;
	public final static int pref_title_ui_settings = 2131230833;
	public final static int pref_title_wallpaper_hack = 2131230797;
	public final static int pref_title_wallpaper_scrolling = 2131230943;
	public final static int pref_title_xml = 2131230871;
	public final static int pref_title_xml_export = 2131230874;
	public final static int pref_title_xml_import = 2131230872;
	public final static int pref_title_zoom_effect_speed = 2131230811;
	public final static int pref_update_preferences = 2131230999;
	/**
	 * The recommendactivity_ values run chose 2131231404, nomore 405, loadingfail 406, loading
	 * 407, closingwifi 408, openingngwifi 409, closingdataconnection 410, openingngdataconnection
	 * 411 and refresh 412.
	 */
	public final static int recommendactivity_chose = 2131231404;
	public final static int recommendactivity_closingdataconnection = 2131231410;
	public final static int recommendactivity_closingwifi = 2131231408;
	public final static int recommendactivity_loading = 2131231407;
	public final static int recommendactivity_loadingfail = 2131231406;
	public final static int recommendactivity_nomore = 2131231405;
	public final static int recommendactivity_openingngdataconnection = 2131231411;
	public final static int recommendactivity_openingngwifi = 2131231409;
	public final static int recommendactivity_refresh = 2131231412;
	public final static int refresh = 2131231339;
	public final static int rename_action = 2131230759;
	public final static int rename_dialog_leftButton = 2131231127;
	public final static int rename_dialog_rightButton = 2131231128;
	public final static int rename_dialog_title = 2131231126;
	public final static int rename_dialog_toast_maxLength = 2131231129;
	public final static int rename_group_label = 2131230967;
	public final static int rename_group_title = 2131230966;
	public final static int reset_network_retry = 2131231374;
	public final static int retry = 2131231055;
	public final static int retry_later = 2131231376;
	public final static int rom_mod_string = 2131230743;
	public final static int scrollable_api_required = 2131230973;
	public final static int selectAll = 2131230958;
	public final static int select_copy_home = 2131231003;
	public final static int set_default_launcher_dialog_setting_default_body = 2131231082;
	public final static int set_default_launcher_dialog_title = 2131231081;
	public final static int set_default_launcher_failed = 2131231079;
	public final static int set_default_launcher_success = 2131231078;
	public final static int set_default_launcher_try_again = 2131231080;
	public final static int set_network = 2131231057;
	public final static int setstartdownload = 2131231334;
	public final static int settings_about_banner = 2131231066;
	public final static int settings_about_copyright = 2131231067;
	public final static int settings_about_title = 2131231063;
	public final static int settings_category_advanced = 2131231059;
	public final static int settings_category_shortcut = 2131231058;
	public final static int settings_copy_home_title = 2131231061;
	public final static int settings_feedback_edittext_contact = 2131231070;
	public final static int settings_feedback_edittext_feedback = 2131231068;
	public final static int settings_feedback_exceed_words = 2131231077;
	public final static int settings_feedback_network_error = 2131231072;
	public final static int settings_feedback_submit = 2131231074;
	public final static int settings_feedback_submit_fail = 2131231073;
	public final static int settings_feedback_submit_success = 2131231076;
	public final static int settings_feedback_submit_success_title = 2131231075;
	public final static int settings_feedback_text_contact = 2131231069;
	public final static int settings_feedback_text_submitting = 2131231071;
	public final static int settings_feedback_title = 2131231064;
	public final static int settings_guide_title = 2131231150;
	public final static int settings_help_and_about_title = 2131231062;
	public final static int settings_set_default = 2131231060;
	/**
	 * The settings_update_ fields take 2131230721 to 2131230737 in an order different from their
	 * names: title 721, newVersion buttons 722 and 723, downloading buttons 724 and 725,
	 * downloading_message 726, this field 727, then the loading, newVersion and downloading toast
	 * fields up to toast_hide at 737.
	 */
	public final static int settings_update_dialogTitle = 2131230727;
	public final static int settings_update_downloading_leftButton = 2131230724;
	public final static int settings_update_downloading_message = 2131230726;
	public final static int settings_update_downloading_rightButton = 2131230725;
	public final static int settings_update_downloading_toast_error_io = 2131230736;
	public final static int settings_update_downloading_toast_error_network = 2131230735;
	public final static int settings_update_downloading_toast_hide = 2131230737;
	public final static int settings_update_loading_message = 2131230728;
	public final static int settings_update_loading_toast_error_network = 2131230730;
	public final static int settings_update_loading_toast_newest = 2131230729;
	public final static int settings_update_newVersion_apk_size = 2131230734;
	public final static int settings_update_newVersion_apk_size_default = 2131230733;
	public final static int settings_update_newVersion_apk_version = 2131230732;
	public final static int settings_update_newVersion_apk_welcome = 2131230731;
	public final static int settings_update_newVersion_leftButton = 2131230722;
	public final static int settings_update_newVersion_rightButton = 2131230723;
	public final static int settings_update_summary = 2131231065;
	public final static int settings_update_title = 2131230721;
	/**
	 * The share result and image texts run success 2131231280, faile 2131231281, sinaappendlabel
	 * 2131231282, tencentappendlabel 2131231283, this field 2131231284, sharing 2131231285, the
	 * three downloadlargeimage fields at 2131231286 to 2131231288, and busyness 2131231289.
	 */
	public final static int share_appendtext = 2131231284;
	/**
	 * The binding texts form another run: share_bound 2131231209, not_bound 2131231210, bound_done
	 * 2131231211, bound_fail 2131231212 and unbind_query 2131231213, while bind_title at
	 * 2131231269 and confirm_unbind at 2131231268 sit apart.
	 */
	public final static int share_bind_title = 2131231269;
	public final static int share_bound = 2131231209;
	public final static int share_bound_done = 2131231211;
	public final static int share_bound_fail = 2131231212;
	public final static int share_busyness = 2131231289;
	public final static int share_confirm_unbind = 2131231268;
	public final static int share_downloadlargeimage = 2131231286;
	public final static int share_downloadlargeimagefail = 2131231287;
	public final static int share_downloadlargeimagesuccess = 2131231288;
	public final static int share_faile = 2131231281;
	public final static int share_not_bound = 2131231210;
	public final static int share_other_share = 2131231293;
	public final static int share_renren = 2131231271;
	public final static int share_sharing = 2131231285;
	public final static int share_sina = 2131231270;
	public final static int share_sinaappendlabel = 2131231282;
	public final static int share_success = 2131231280;
	public final static int share_tencent = 2131231272;
	public final static int share_tencentappendlabel = 2131231283;
	public final static int share_unbind_query = 2131231213;
	public final static int shareactivity_dian = 2131231436;
	public final static int shareactivity_douhao = 2131231437;
	public final static int shareactivity_send = 2131231454;
	public final static int shareactivity_tupian_jiazai_shibai = 2131231435;
	public final static int shareactivity_tupian_zhengzai_xiazaizhong = 2131231434;
	public final static int sharewallpaper = 2131231201;
	public final static int shirtcut_header = 2131230950;
	public final static int shirtcut_label = 2131230952;
	public final static int shirtcut_pick_activity = 2131230951;
	public final static int shirtcuts_crop_picture = 2131230954;
	public final static int shirtcuts_icon_packs = 2131230955;
	public final static int shirtcuts_select_icon_pack = 2131230957;
	public final static int shirtcuts_select_icon_type = 2131230956;
	public final static int shirtcuts_select_picture = 2131230953;
	/**
	 * By value installed 2131230772, uninstalled 2131230773 and duplicate 2131230774 come in that
	 * order, followed by title_select_shortcut 2131230775 and title_select_live_folder 2131230776.
	 */
	public final static int shortcut_duplicate = 2131230774;
	public final static int shortcut_installed = 2131230772;
	public final static int shortcut_uninstalled = 2131230773;
	public final static int show_catalog = 2131230968;
	public final static int sky = 2131231369;
	public final static int sport = 2131231370;
	public final static int star = 2131231362;
	public final static int startdownloadnotify = 2131231325;
	public final static int submit = 2131231029;
	public final static int systempath = 2131231316;
	public final static int tab_theme = 2131231022;
	public final static int tab_theme_local = 2131231025;
	public final static int tab_theme_online = 2131231024;
	public final static int tab_wallpaper = 2131231023;
	public final static int theme_author = 2131231016;
	public final static int theme_download = 2131231017;
	public final static int theme_size = 2131231018;
	public final static int theme_title_local = 2131231000;
	public final static int title_activity_main = 2131231163;
	public final static int title_dialog_home_copy = 2131231132;
	public final static int title_dialog_home_copy_fail = 2131231136;
	public final static int title_dialog_xml = 2131230881;
	public final static int title_select_live_folder = 2131230776;
	public final static int title_select_shortcut = 2131230775;
	/**
	 * titlebar_queding at 2131231173 continues directly after the last static block value,
	 * 2131231172, and the titlebar_ run goes shuaxin 174, shanchu 175, sort_default 176 and
	 * sort_hot 177.
	 */
	public final static int titlebar_queding = 2131231173;
	public final static int titlebar_search = 2131231377;
	public final static int titlebar_search_result = 2131231378;
	public final static int titlebar_shanchu = 2131231175;
	public final static int titlebar_shuaxin = 2131231174;
	public final static int titlebar_sort_default = 2131231176;
	public final static int titlebar_sort_hot = 2131231177;
	public final static int toast_unknown_item = 2131230869;
	public final static int toast_widgets_not_supported = 2131230868;
	public final static int uninstall_alert = 2131231007;
	public final static int uninstall_alert_title = 2131231006;
	public final static int update_dialog_cancelButton = 2131230740;
	public final static int update_dialog_hideButton = 2131230739;
	public final static int update_dialog_message = 2131230738;
	public final static int update_notification_start = 2131230741;
	/**
	 * The updatemanager_ values run wangluo_yichang 2131231439, lianwang_shengji 2131231440,
	 * zhengzai_xiazai_anzhuangbao 2131231441, yincang_chuangkou 2131231442, quxiao_shengji
	 * 2131231443 and xiazai_zhongzhi 2131231444; aboutview_banben follows at 2131231445.
	 */
	public final static int updatemanager_lianwang_shengji = 2131231440;
	public final static int updatemanager_quxiao_shengji = 2131231443;
	public final static int updatemanager_wangluo_yichang = 2131231439;
	public final static int updatemanager_xiazai_zhongzhi = 2131231444;
	public final static int updatemanager_yincang_chuangkou = 2131231442;
	public final static int updatemanager_zhengzai_xiazai_anzhuangbao = 2131231441;
	public final static int use_auto_change_dialog_message = 2131231459;
	public final static int video_url = 2131231149;
	public final static int waitprocessing = 2131231273;
	public final static int wallpaper_app_name = 2131231158;
	public final static int wallpaper_file_from = 2131231046;
	public final static int wallpaper_name = 2131231185;
	public final static int wallpaper_shortcut_name = 2131231159;
	public final static int wallpaperex_name = 2131230754;
	public final static int weaknetwork = 2131231379;
	/**
	 * The widget fields span 2131231111 to 2131231121. For wifi and data the open value sits one
	 * below the close value, 2131231115 and 2131231116 for wifi and 2131231117 and 2131231118 for
	 * data, while gps puts its toast first at 2131231119, then open 2131231120 and close
	 * 2131231121.
	 */
	public final static int widget_clear_memory_name = 2131231112;
	public final static int widget_clock_name = 2131231113;
	public final static int widget_search = 2131231114;
	public final static int widget_switch_data_close = 2131231118;
	public final static int widget_switch_data_open = 2131231117;
	public final static int widget_switch_gps_close = 2131231121;
	public final static int widget_switch_gps_open = 2131231120;
	public final static int widget_switch_gps_toast = 2131231119;
	public final static int widget_switch_name = 2131231111;
	public final static int widget_switch_wifi_close = 2131231116;
	public final static int widget_switch_wifi_open = 2131231115;
	/**
	 * The xml_ group orders its values dialog, success, error for export, 2131230884 to
	 * 2131230886, and dialog, file_not_found, not_readable, success, error for import, 2131230888
	 * to 2131230892. message_dialog_export 2131230883 and message_dialog_import 2131230887 each
	 * sit just before their group.
	 */
	public final static int xml_export_dialog = 2131230884;
	public final static int xml_export_error = 2131230886;
	public final static int xml_export_success = 2131230885;
	public final static int xml_file_not_found = 2131230889;
	public final static int xml_import_dialog = 2131230888;
	public final static int xml_import_error = 2131230892;
	public final static int xml_import_success = 2131230891;
	public final static int xml_not_readable = 2131230890;

	static {
		// Runs once, when the class is initialized; reading an inline constant from another class
		// does not trigger it, but reading any app_belle_sel_ field does. The six values run from
		// 2131231167 to 2131231172, one apart, so app_belle_sel_N is 2131231167 plus N. Removing
		// or repeating one of these assignments stops compilation, because each blank final must
		// be assigned exactly once here.
		app_belle_sel_0 = 2131231167;
		app_belle_sel_1 = 2131231168;
		app_belle_sel_2 = 2131231169;
		app_belle_sel_3 = 2131231170;
		app_belle_sel_4 = 2131231171;
		// app_belle_sel_5 takes the last value of this run, 2131231172; the next value,
		// 2131231173, already belongs to titlebar_queding, so the run cannot be extended by one
		// without reusing that number.
		app_belle_sel_5 = 2131231172;
	}
}
