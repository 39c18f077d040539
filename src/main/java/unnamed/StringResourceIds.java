/*
 * Declares 741 int constants and nothing else: no methods, no instance state and no code that runs
 * at load time. Each field is public static final with a literal initializer, so javac treats it
 * as a compile-time constant. It copies the number into every class that reads the field, and the
 * field can serve as a case label in a switch. Values run from 2131230720 to 2131231460. Fields
 * are listed by name, not by value, so the number on a neighbouring line can be hundreds away. If
 * a value changes, every class that uses it must be rebuilt, or the old inlined copy stays in
 * force.
 */
package unnamed;

/**
 * Callers read the fields as StringResourceIds.name without making an instance, because every
 * member is static. The final modifier stops subclasses from adding or shadowing fields under this
 * type.
 */
public final class StringResourceIds {

   /**
    * Declared before AppGroupAll but one above it. The AppGroup fields fill seven consecutive
    * values: All 959, Add 960, Del 961, DelLong 962, Choose 963, Config 964 and ConfigError 965,
    * each with the 21312 prefix.
    */
   public static final  int AppGroupAdd = 2131230960;

   public static final  int AppGroupAll = 2131230959;

   public static final  int AppGroupChoose = 2131230963;

   public static final  int AppGroupConfig = 2131230964;

   public static final  int AppGroupConfigError = 2131230965;

   /**
    * Del and DelLong differ by one (2131230961 and 2131230962), so any code that takes one from
    * the other by arithmetic depends on these two staying adjacent.
    */
   public static final  int AppGroupDel = 2131230961;

   public static final  int AppGroupDelLong = 2131230962;

   /**
    * Names that start with an upper-case letter come before every lower-case name in this listing.
    * That matches character-code order, since 'A' is 65, 'N' is 78 and 'R' is 82, all below 'a' at
    * 97.
    */
   public static final  int NoDataInManager = 2131231335;

   public static final  int Renren = 2131231387;

   /**
    * Although it sits next to aboutview_text, its value is 2131231445 against 2131231291, a gap of
    * 154. Position in the file says nothing about numeric closeness.
    */
   public static final  int aboutview_banben = 2131231445;

   public static final  int aboutview_text = 2131231291;

   public static final  int account = 2131231206;

   public static final  int activity_not_found = 2131230757;

   /**
    * The advert fields pair a title with a des value one higher. The news pair is 1144 and 1145,
    * video is 1147 and 1148, weimei is 1151 and 1152, and zhushou is 1154 and 1155 (last four
    * digits). news_url at 1146 and video_url at 1149 each sit right after their des value.
    */
   public static final  int advert_des_news = 2131231145;

   public static final  int advert_des_video = 2131231148;

   public static final  int advert_des_weimei = 2131231152;

   public static final  int advert_des_zhushou = 2131231155;

   public static final  int advert_title_news = 2131231144;

   public static final  int advert_title_video = 2131231147;

   public static final  int advert_title_weimei = 2131231151;

   public static final  int advert_title_zhushou = 2131231154;

   /**
    * The four all_applications_list fields run 1107 to 1110 in the order footer_button,
    * toast_noplace, title, toast. Alphabetical listing puts toast_noplace last, although its value
    * is second.
    */
   public static final  int all_applications_list_footer_button = 2131231107;

   public static final  int all_applications_list_title = 2131231109;

   public static final  int all_applications_list_toast = 2131231110;

   public static final  int all_applications_list_toast_noplace = 2131231108;

   public static final  int animal = 2131231365;

   public static final  int animation = 2131231361;

   /**
    * app_belle_sel_n equals 2131231167 plus n for n from 0 to 5. For example, sel_3 is 2131231167
    * + 3 = 2131231170, which is the value shown two lines below sel_2.
    */
   public static final  int app_belle_sel_0 = 2131231167;

   public static final  int app_belle_sel_1 = 2131231168;

   public static final  int app_belle_sel_2 = 2131231169;

   public static final  int app_belle_sel_3 = 2131231170;

   public static final  int app_belle_sel_4 = 2131231171;

   public static final  int app_belle_sel_5 = 2131231172;

   /**
    * Stands alone near 1200 (last four digits). The search-related app_search fields around it sit
    * at 1195 to 1199, so this one follows that run by one.
    */
   public static final  int app_clear_search_history = 2131231200;

   public static final  int app_configpath = 2131231323;

   public static final  int app_copyright = 2131231187;

   public static final  int app_firstStartApp = 2131231322;

   /**
    * The app_largepic fields form two runs. preview 1033, set 1034, share 1035 and download 1036
    * make one. title2_set 1275, detail 1276, detail_source 1277, detail_resolution 1278 and
    * detail_size 1279 make the other. delete, at 1324, belongs to neither.
    */
   public static final  int app_largepic_btn_title2_set = 2131231275;

   public static final  int app_largepic_btn_title_delete = 2131231324;

   public static final  int app_largepic_btn_title_detail = 2131231276;

   public static final  int app_largepic_btn_title_download = 2131231036;

   public static final  int app_largepic_btn_title_preview = 2131231033;

   public static final  int app_largepic_btn_title_set = 2131231034;

   public static final  int app_largepic_btn_title_share = 2131231035;

   /**
    * detail_resolution (1278) is one above detail_source (1277) and one below detail_size (1279),
    * even though the name order places source last of the three.
    */
   public static final  int app_largepic_detail_resolution = 2131231278;

   public static final  int app_largepic_detail_size = 2131231279;

   public static final  int app_largepic_detail_source = 2131231277;

   /**
    * delete_title at 1038 is one above app_manager_title at 1037, although it is declared first
    * because of name order.
    */
   public static final  int app_manager_delete_title = 2131231038;

   public static final  int app_manager_title = 2131231037;

   public static final  int app_market = 2131231321;

   public static final  int app_menu_cancelselectall = 2131231267;

   public static final  int app_menu_exitapp = 2131231265;

   public static final  int app_menu_selectall = 2131231266;

   public static final  int app_more_about_showText1 = 2131231230;

   public static final  int app_more_about_showText2 = 2131231231;

   /**
    * haventpicdata at 1264 is the highest app_more_autochange value. The others sit between 1254
    * and 1261, apart from setselecttitle at 1032 and the three time_ fields at 1164 to 1166.
    */
   public static final  int app_more_autochange_haventpicdata = 2131231264;

   public static final  int app_more_autochange_infordefault = 2131231255;

   public static final  int app_more_autochange_infortext = 2131231254;

   public static final  int app_more_autochange_setconfirm = 2131231260;

   public static final  int app_more_autochange_setselecttitle = 2131231032;

   /**
    * setselectv1 to setselectv4 equal 2131231255 plus the digit. For example, v4 is 2131231255 + 4
    * = 2131231259, and setconfirm takes the next value, 1260.
    */
   public static final  int app_more_autochange_setselectv1 = 2131231256;

   public static final  int app_more_autochange_setselectv2 = 2131231257;

   public static final  int app_more_autochange_setselectv3 = 2131231258;

   public static final  int app_more_autochange_setselectv4 = 2131231259;

   /**
    * The three time_ fields run set 1164, cancel 1165 and dailoginfor 1166, so cancel falls
    * between the other two in value even though it is declared first.
    */
   public static final  int app_more_autochange_time_cancel = 2131231165;

   public static final  int app_more_autochange_time_dailoginfor = 2131231166;

   public static final  int app_more_autochange_time_set = 2131231164;

   public static final  int app_more_autochange_time_set_title = 2131231261;

   public static final  int app_more_dloadaddr = 2131231263;

   public static final  int app_more_downloadaddr = 2131231262;

   /**
    * app_more_feedback_infortextN equals 2131231247 plus N for N from 1 to 6. infortext1 is 1248
    * and infortext6 is 1253. confrimbun holds 1247, the base value itself.
    */
   public static final  int app_more_feedback_confrimbun = 2131231247;

   public static final  int app_more_feedback_infortext1 = 2131231248;

   public static final  int app_more_feedback_infortext2 = 2131231249;

   public static final  int app_more_feedback_infortext3 = 2131231250;

   public static final  int app_more_feedback_infortext4 = 2131231251;

   public static final  int app_more_feedback_infortext5 = 2131231252;

   public static final  int app_more_feedback_infortext6 = 2131231253;

   public static final  int app_more_goodeffectaddr = 2131231246;

   public static final  int app_more_moreprodaddr = 2131231245;

   public static final  int app_name = 2131231161;

   public static final  int app_network_loadfailed = 2131231049;

   public static final  int app_search_bar_textfield_hint = 2131231195;

   public static final  int app_search_more_txt = 2131231197;

   public static final  int app_search_more_url = 2131231198;

   public static final  int app_search_result_not_found = 2131231196;

   public static final  int app_search_result_not_found_title = 2131231199;

   public static final  int app_splash = 2131231186;

   public static final  int app_tabbar_financial_index = 2131231189;

   public static final  int app_tabbar_manager = 2131231028;

   public static final  int app_tabbar_more = 2131231188;

   public static final  int app_tabbar_search_wallpaper = 2131231027;

   public static final  int app_tabbar_wallpaper_home = 2131231026;

   public static final  int app_theme_btn_title_set = 2131231274;

   public static final  int app_titile_belle = 2131231031;

   public static final  int app_titile_feedback_showText = 2131231244;

   public static final  int app_titile_help_showTextI1 = 2131231233;

   public static final  int app_titile_help_showTextI2 = 2131231235;

   public static final  int app_titile_help_showTextI3 = 2131231237;

   public static final  int app_titile_help_showTextI4 = 2131231239;

   public static final  int app_titile_help_showTextI5 = 2131231241;

   public static final  int app_titile_help_showTextI6 = 2131231243;

   public static final  int app_titile_help_showTextT1 = 2131231232;

   public static final  int app_titile_help_showTextT2 = 2131231234;

   public static final  int app_titile_help_showTextT3 = 2131231236;

   public static final  int app_titile_help_showTextT4 = 2131231238;

   public static final  int app_titile_help_showTextT5 = 2131231240;

   public static final  int app_titile_help_showTextT6 = 2131231242;

   /**
    * The app_titile_more fields sit between 1214 and 1229. This plain entry holds 1214, the lowest
    * of them; the onekey_set_wallpaper entries take 1216 to 1221.
    */
   public static final  int app_titile_more = 2131231214;

   public static final  int app_titile_more_about = 2131231225;

   public static final  int app_titile_more_auto_change_wallpaper_shortcut_hint = 2131231222;

   public static final  int app_titile_more_autochange = 2131231215;

   public static final  int app_titile_more_feedback = 2131231226;

   public static final  int app_titile_more_goodeffect = 2131231228;

   public static final  int app_titile_more_help = 2131231223;

   public static final  int app_titile_more_moreprod = 2131231227;

   /**
    * The onekey_set_wallpaper entries run in this value order: base 1216, title 1217, Toast 1218,
    * NoPic_Toast 1219, shortcut 1220 and shortcut_hint 1221. The auto_change shortcut_hint
    * declared above takes 1222, right after them.
    */
   public static final  int app_titile_more_onekey_set_wallpaper = 2131231216;

   public static final  int app_titile_more_onekey_set_wallpaper_NoPic_Toast = 2131231219;

   public static final  int app_titile_more_onekey_set_wallpaper_Toast = 2131231218;

   public static final  int app_titile_more_onekey_set_wallpaper_shortcut = 2131231220;

   public static final  int app_titile_more_onekey_set_wallpaper_shortcut_hint = 2131231221;

   public static final  int app_titile_more_onekey_set_wallpaper_title = 2131231217;

   public static final  int app_titile_more_sharetest = 2131231229;

   public static final  int app_titile_more_update = 2131231224;

   public static final  int app_title_confirm = 2131231193;

   public static final  int app_title_share = 2131231194;

   /**
    * The app_update dialog fields run dialogTitel 1039, dialogInfor 1040, dialogOkButton 1041,
    * dialogCancelButton 1042, failedInfor 1043 and confirm 1044. savePath at 1320 is far from this
    * block.
    */
   public static final  int app_update_confirm = 2131231044;

   public static final  int app_update_dialogCancelButton = 2131231042;

   public static final  int app_update_dialogInfor = 2131231040;

   public static final  int app_update_dialogOkButton = 2131231041;

   public static final  int app_update_dialogTitel = 2131231039;

   public static final  int app_update_failedInfor = 2131231043;

   public static final  int app_update_savePath = 2131231320;

   public static final  int app_view_sortview = 2131231204;

   /**
    * app_wallpaperchosser_autosetN equals 2131231294 plus N for N from 2 to 17. For example,
    * autoset10 is 2131231304 and autoset2 is 2131231296. Text ordering puts 10 to 17 before 2 to
    * 9, so the values drop from 1311 to 1296 at that point.
    */
   public static final  int app_wallpaperchosser_autoset10 = 2131231304;

   public static final  int app_wallpaperchosser_autoset11 = 2131231305;

   public static final  int app_wallpaperchosser_autoset12 = 2131231306;

   public static final  int app_wallpaperchosser_autoset13 = 2131231307;

   public static final  int app_wallpaperchosser_autoset14 = 2131231308;

   public static final  int app_wallpaperchosser_autoset15 = 2131231309;

   public static final  int app_wallpaperchosser_autoset16 = 2131231310;

   public static final  int app_wallpaperchosser_autoset17 = 2131231311;

   public static final  int app_wallpaperchosser_autoset2 = 2131231296;

   public static final  int app_wallpaperchosser_autoset3 = 2131231297;

   public static final  int app_wallpaperchosser_autoset4 = 2131231298;

   public static final  int app_wallpaperchosser_autoset5 = 2131231299;

   public static final  int app_wallpaperchosser_autoset6 = 2131231300;

   public static final  int app_wallpaperchosser_autoset7 = 2131231301;

   public static final  int app_wallpaperchosser_autoset8 = 2131231302;

   public static final  int app_wallpaperchosser_autoset9 = 2131231303;

   /**
    * inofr (1313) comes after set (1312) and before setsuccess (1314) and setfailed (1315).
    * loadmore (1294) and selecttitle (1295) sit directly below the autoset run.
    */
   public static final  int app_wallpaperchosser_inofr = 2131231313;

   public static final  int app_wallpaperchosser_loadmore = 2131231294;

   public static final  int app_wallpaperchosser_selecttitle = 2131231295;

   public static final  int app_wallpaperchosser_set = 2131231312;

   public static final  int app_wallpaperchosser_setfailed = 2131231315;

   public static final  int app_wallpaperchosser_setsuccess = 2131231314;

   public static final  int application_name = 2131230753;

   /**
    * The four applications_sort fields are consecutive: menu_title 1122, title 1123, asc 1124 and
    * desc 1125. asc and desc differ by exactly one.
    */
   public static final  int applications_sort_asc = 2131231124;

   public static final  int applications_sort_desc = 2131231125;

   public static final  int applications_sort_menu_title = 2131231122;

   public static final  int applications_sort_title = 2131231123;

   public static final  int art = 2131231364;

   /**
    * The auto_set_default_dialog fields fill 1088 to 1092 in the order title, message, positive,
    * neutral, negative. Name order lists them message, negative, neutral, positive, title.
    */
   public static final  int auto_set_default_dialog_message = 2131231089;

   public static final  int auto_set_default_dialog_negative_button = 2131231092;

   public static final  int auto_set_default_dialog_neutral_button = 2131231091;

   public static final  int auto_set_default_dialog_positive_button = 2131231090;

   public static final  int auto_set_default_dialog_title = 2131231088;

   public static final  int autochangeview_guanbi = 2131231447;

   public static final  int autochangeview_kaiqi = 2131231446;

   public static final  int autoset_config_path = 2131231318;

   public static final  int autoset_config_setindex = 2131231319;

   /**
    * The hour, minute and second fields under this prefix are consecutive at 1384, 1385 and 1386.
    * They sit just below 1387, the value of the upper-case entry near the top.
    */
   public static final  int baiduwallpapersevice_hour = 2131231384;

   public static final  int baiduwallpapersevice_minute = 2131231385;

   public static final  int baiduwallpapersevice_second = 2131231386;

   public static final  int beauty = 2131231355;

   /**
    * The btn fields fill 1178 to 1183 in the order home, discover, theme, search, manage, more. So
    * btn_discover at 1179 is one above btn_home even though discover is declared first.
    */
   public static final  int btn_discover = 2131231179;

   public static final  int btn_home = 2131231178;

   public static final  int btn_manage = 2131231182;

   public static final  int btn_more = 2131231183;

   public static final  int btn_search = 2131231181;

   public static final  int btn_theme = 2131231180;

   /**
    * Three cancel-like fields hold unrelated values: cancel 1030, cancel_action 760 and cancel_now
    * 1157. Code must pick the exact name it means, because they are not interchangeable numbers.
    */
   public static final  int cancel = 2131231030;

   public static final  int cancel_action = 2131230760;

   public static final  int cancel_default_launcher_dialog_setting_default_body = 2131231085;

   public static final  int cancel_default_launcher_dialog_title = 2131231084;

   public static final  int cancel_now = 2131231157;

   public static final  int car = 2131231367;

   public static final  int cartoon = 2131231358;

   /**
    * The seven ccm fields fill 1093 to 1099. title is lowest at 1093 and wallpaper highest at
    * 1099, with add at 1094 and shortcut at 1096 between them.
    */
   public static final  int ccm_add = 2131231094;

   public static final  int ccm_appwidget = 2131231097;

   public static final  int ccm_baidu_application = 2131231095;

   public static final  int ccm_baidu_appwidget = 2131231098;

   public static final  int ccm_shortcut = 2131231096;

   public static final  int ccm_title = 2131231093;

   public static final  int ccm_wallpaper = 2131231099;

   public static final  int change_theme_ok = 2131231001;

   public static final  int check_network_retry = 2131231056;

   public static final  int chooser_wallpaper = 2131230756;

   public static final  int classfi_line_left = 2131231353;

   public static final  int classfi_line_right = 2131231354;

   public static final  int clear_0 = 2131231140;

   public static final  int clear_default_launcher_dialog_setting_default_body = 2131231083;

   public static final  int clear_size = 2131231139;

   public static final  int clear_task = 2131231138;

   public static final  int colorful = 2131231366;

   /**
    * The seven com fields fill 1100 to 1106, starting at com_wallpaper, so they follow the ccm run
    * with no gap. com_applications_sort at 1106 is the highest.
    */
   public static final  int com_adw_settings = 2131231104;

   public static final  int com_application = 2131231101;

   public static final  int com_applications_sort = 2131231106;

   public static final  int com_baidu_settings = 2131231102;

   public static final  int com_screen_manage = 2131231105;

   public static final  int com_settings = 2131231103;

   public static final  int com_wallpaper = 2131231100;

   /**
    * The nine config fields fill 744 to 752 (last three digits). homeBinding is the lowest and
    * deletezone_style the highest, so the name order here matches none of the value order.
    */
   public static final  int config_deletezone_style = 2131230752;

   public static final  int config_desktop_indicator_type = 2131230747;

   public static final  int config_drawer_style = 2131230751;

   public static final  int config_homeBinding = 2131230744;

   public static final  int config_main_dock_style = 2131230750;

   public static final  int config_orientation_default = 2131230748;

   public static final  int config_screenCache = 2131230749;

   public static final  int config_swipedown_actions = 2131230745;

   public static final  int config_swipeup_actions = 2131230746;

   /**
    * configure_wallpaper (758) and chooser_wallpaper (756) are two apart, with activity_not_found
    * at 757 between them.
    */
   public static final  int configure_wallpaper = 2131230758;

   public static final  int confirm = 2131231202;

   public static final  int copy_home_alert = 2131231005;

   public static final  int copy_home_alert_title = 2131231004;

   public static final  int copy_to_home = 2131231130;

   public static final  int creative = 2131231356;

   /**
    * The dbfile fields repeat the layout of the xml ones ten higher. export_dialog 894,
    * export_success 895 and export_error 896 are followed by message_dialog_import_config at 897.
    * Then come import_dialog 898, not_found 899, not_readable 900, import_success 901 and
    * import_error 902.
    */
   public static final  int dbfile_export_dialog = 2131230894;

   public static final  int dbfile_export_error = 2131230896;

   public static final  int dbfile_export_success = 2131230895;

   public static final  int dbfile_import_dialog = 2131230898;

   public static final  int dbfile_import_error = 2131230902;

   public static final  int dbfile_import_success = 2131230901;

   public static final  int dbfile_not_found = 2131230899;

   public static final  int dbfile_not_readable = 2131230900;

   /**
    * default_dialog_title (742) and rom_mod_string (743) sit just above the settings_update and
    * update_dialog run, which ends at 741.
    */
   public static final  int default_dialog_title = 2131230742;

   public static final  int delete = 2131231203;

   public static final  int delete_folder_dialog_message = 2131231087;

   public static final  int delete_folder_dialog_title = 2131231086;

   public static final  int delete_screen_title = 2131231131;

   /**
    * The two dialogutils fields are consecutive at 1452 and 1453, so they are unrelated in value
    * to the queding and quxiao-named fields under titlebar and moreview.
    */
   public static final  int dialogutils_queding = 2131231452;

   public static final  int dialogutils_queren_tuichu_baidubizhi = 2131231438;

   public static final  int dialogutils_quxiao = 2131231453;

   public static final  int dlg_no = 2131231191;

   public static final  int dlg_yes = 2131231190;

   public static final  int donwfiled_showinfor = 2131231048;

   public static final  int downfailed_errstr = 2131231047;

   /**
    * The five download save-path fields are consecutive: thum 1050, large 1051, source 1052, user
    * 1053 and homedata 1054.
    */
   public static final  int download_homedata_save_path = 2131231054;

   public static final  int download_large_save_path = 2131231051;

   public static final  int download_later = 2131231143;

   public static final  int download_now = 2131231141;

   public static final  int download_source_save_path = 2131231052;

   public static final  int download_thum_save_path = 2131231050;

   public static final  int download_user_save_path = 2131231053;

   /**
    * downloadfinished 1331, downloadingnotify 1332, downloadednotify 1333 and setstartdownload
    * 1334 follow the picture fields at 1327 to 1330. startdownloadnotify 1325 and downloadfailed
    * 1326 sit just below those.
    */
   public static final  int downloadednotify = 2131231333;

   public static final  int downloadfailed = 2131231326;

   public static final  int downloadfinished = 2131231331;

   public static final  int downloadingnotify = 2131231332;

   /**
    * The eleven downloadmanageact fields fill 1388 to 1398. delete is lowest, then setwallpaper
    * 1389, preview 1390, share 1391, deletepic 1392 and confirm 1393. After them come cancelmenu
    * 1394, clickdelpic 1395, deletedialogtip1 1396, tip2 1397 and deletedialogmsg 1398.
    */
   public static final  int downloadmanageact_cancelmenu = 2131231394;

   public static final  int downloadmanageact_clickdelpic = 2131231395;

   public static final  int downloadmanageact_confirm = 2131231393;

   public static final  int downloadmanageact_delete = 2131231388;

   public static final  int downloadmanageact_deletedialogmsg = 2131231398;

   public static final  int downloadmanageact_deletedialogtip1 = 2131231396;

   public static final  int downloadmanageact_deletedialogtip2 = 2131231397;

   public static final  int downloadmanageact_deletepic = 2131231392;

   public static final  int downloadmanageact_preview = 2131231390;

   public static final  int downloadmanageact_setwallpaper = 2131231389;

   public static final  int downloadmanageact_share = 2131231391;

   public static final  int drag_folder_to_dockbar = 2131231137;

   /**
    * The four feedbackview fields are consecutive: zuiduo_shuru 1448, zuiduo_shuru_second 1449,
    * fasong 1450 and tijiao_shibai 1451.
    */
   public static final  int feedbackview_fasong = 2131231450;

   public static final  int feedbackview_tijiao_shibai = 2131231451;

   public static final  int feedbackview_zuiduo_shuru = 2131231448;

   public static final  int feedbackview_zuiduo_shuru_second = 2131231449;

   public static final  int firstimage = 2131231336;

   public static final  int firstsuccessdonwnnote = 2131231340;

   public static final  int folder = 2131231021;

   public static final  int folder_name = 2131230755;

   public static final  int food = 2131231372;

   public static final  int gadget_error_text = 2131230793;

   public static final  int go_now = 2131231156;

   /**
    * The group fields span 763 to 770, but the run is not all group fields. launcher_actions takes
    * 765, between group_shortcuts at 764 and group_search at 766.
    */
   public static final  int group_applications = 2131230763;

   public static final  int group_folder = 2131230767;

   public static final  int group_live_folders = 2131230768;

   public static final  int group_search = 2131230766;

   public static final  int group_shortcuts = 2131230764;

   public static final  int group_wallpapers = 2131230770;

   public static final  int group_widgets = 2131230769;

   public static final  int hello_world = 2131231162;

   public static final  int historyrecord = 2131231184;

   public static final  int home_copy_no_space = 2131231134;

   public static final  int home_copy_not_all = 2131231133;

   public static final  int home_copy_ok = 2131231135;

   /**
    * home_copying (1019) and home_loading (1020) are consecutive. The home_copy result fields sit
    * elsewhere: not_all 1133, no_space 1134 and ok 1135, with title_dialog_home_copy 1132 and
    * title_dialog_home_copy_fail 1136 around them.
    */
   public static final  int home_copying = 2131231019;

   public static final  int home_loading = 2131231020;

   public static final  int import_export_sdcard_unmounted = 2131230882;

   public static final  int install_now = 2131231142;

   public static final  int isloadingmore = 2131230761;

   public static final  int landscape = 2131231360;

   public static final  int largepic_not_exist = 2131231292;

   public static final  int largepicactivity_no_network = 2131231457;

   public static final  int largepicactivity_no_sdcard = 2131231456;

   /**
    * The largepiclactivity fields fill 1399 to 1403 in the order size, networkrecover,
    * downloadcomplete, faildownload, recommend. The largepicactivity spelling at 1456 and 1457 is
    * a separate pair.
    */
   public static final  int largepiclactivity_downloadcomplete = 2131231401;

   public static final  int largepiclactivity_faildownload = 2131231402;

   public static final  int largepiclactivity_networkrecover = 2131231400;

   public static final  int largepiclactivity_recommend = 2131231403;

   public static final  int largepiclactivity_size = 2131231399;

   public static final  int lasttimage = 2131231337;

   public static final  int launcher_actions = 2131230765;

   public static final  int launcher_name = 2131231008;

   public static final  int launcher_system = 2131231009;

   /**
    * Holds the lowest value in the class, 2131230720. Every other field is above it, up to
    * main_set_default_dialog_message at 2131231460.
    */
   public static final  int line_feed = 2131230720;

   public static final  int load_color_failed = 2131231290;

   public static final  int load_detail_fail = 2131231160;

   public static final  int load_mainpage_failed = 2131231045;

   public static final  int loading = 2131231458;

   public static final  int loadmore = 2131231192;

   public static final  int login = 2131231205;

   public static final  int logout = 2131231208;

   public static final  int love = 2131231359;

   /**
    * Holds the highest value in the class, 2131231460. It is 740 above line_feed, and
    * use_auto_change_dialog_message (1459) and loading (1458) sit just below it.
    */
   public static final  int main_set_default_dialog_message = 2131231460;

   public static final  int mainactivity_discover = 2131231383;

   public static final  int mainactivity_localscan = 2131231380;

   public static final  int mainactivity_networkconnectionfail = 2131231382;

   public static final  int mainactivity_networksettings = 2131231381;

   public static final  int man = 2131231368;

   public static final  int meipai_url = 2131231153;

   /**
    * The menu fields from add to rename are consecutive at 777 to 784: add, delete, uninstall,
    * wallpaper, settings, adw_settings, info, rename. menu_edit at 947 and menu_item_add_item at
    * 762 lie outside that run.
    */
   public static final  int menu_add = 2131230777;

   public static final  int menu_adw_settings = 2131230782;

   public static final  int menu_delete = 2131230778;

   public static final  int menu_edit = 2131230947;

   public static final  int menu_info = 2131230783;

   public static final  int menu_item_add_item = 2131230762;

   public static final  int menu_rename = 2131230784;

   public static final  int menu_settings = 2131230781;

   public static final  int menu_uninstall = 2131230779;

   public static final  int menu_wallpaper = 2131230780;

   public static final  int message_cannot_delete_desktop_screen = 2131230946;

   public static final  int message_delete_desktop_screen = 2131230945;

   /**
    * The four message_dialog fields interleave with the xml and dbfile blocks.
    * message_dialog_export 883 comes before xml_export_dialog 884, and message_dialog_import 887
    * before xml_import_dialog 888. The _config versions sit at 893 and 897, just before the
    * matching dbfile dialogs.
    */
   public static final  int message_dialog_export = 2131230883;

   public static final  int message_dialog_export_config = 2131230893;

   public static final  int message_dialog_import = 2131230887;

   public static final  int message_dialog_import_config = 2131230897;

   public static final  int military = 2131231371;

   public static final  int more_config_path = 2131231317;

   /**
    * The twelve more_item fields fill 1341 to 1352. search is lowest, then autoplay 1342,
    * frequency 1343 and feedback 1344, on up to about 1352. So declaration order, which starts
    * with about, runs almost opposite to value.
    */
   public static final  int more_item_about = 2131231352;

   public static final  int more_item_autoplay = 2131231342;

   public static final  int more_item_clearcache = 2131231346;

   public static final  int more_item_downloadaddr = 2131231351;

   public static final  int more_item_feedback = 2131231344;

   public static final  int more_item_frequency = 2131231343;

   public static final  int more_item_help = 2131231350;

   public static final  int more_item_oneKeySetWallPaper = 2131231348;

   public static final  int more_item_picQuality = 2131231345;

   public static final  int more_item_push = 2131231347;

   public static final  int more_item_search = 2131231341;

   public static final  int more_item_update = 2131231349;

   /**
    * The 21 moreview fields fill 1413 to 1433. Each picquality_item_X_text is exactly 3 above its
    * picquality_item_X: 1419 goes to 1422, 1420 to 1423 and 1421 to 1424.
    */
   public static final  int moreview_checkinguploading = 2131231413;

   public static final  int moreview_exit = 2131231414;

   public static final  int moreview_jiancha_wangluo_qingqiu_shibai = 2131231429;

   public static final  int moreview_jiancha_wangluo_shezhi = 2131231428;

   public static final  int moreview_picquality_item_biaozhun = 2131231420;

   public static final  int moreview_picquality_item_biaozhun_text = 2131231423;

   public static final  int moreview_picquality_item_gaoqing = 2131231419;

   public static final  int moreview_picquality_item_gaoqing_text = 2131231422;

   public static final  int moreview_picquality_item_moren = 2131231421;

   public static final  int moreview_picquality_item_moren_text = 2131231424;

   public static final  int moreview_qingchu_huancun_chenggong = 2131231430;

   public static final  int moreview_qingchu_huancun_shibai = 2131231431;

   public static final  int moreview_queding = 2131231426;

   public static final  int moreview_therehasnew = 2131231417;

   public static final  int moreview_tupian_xuanze_zhiliang = 2131231425;

   public static final  int moreview_upgrade = 2131231416;

   public static final  int moreview_yihouzaishuo = 2131231415;

   public static final  int moreview_yijing_shi_zuixin_banben = 2131231427;

   public static final  int moreview_zhanwugengxinshuoming = 2131231418;

   public static final  int moreview_zhengzai_jiancha_gengxin = 2131231432;

   public static final  int moreview_zhengzai_qingchu_huancun = 2131231433;

   public static final  int net_setting = 2131231373;

   public static final  int networkerror = 2131231338;

   public static final  int news_url = 2131231146;

   public static final  int no_compatiable_data = 2131231375;

   public static final  int no_copy_home = 2131231002;

   public static final  int nonmainstream = 2131231357;

   /**
    * The six online fields fill 1010 to 1015 in the order download, use, in_use, cancel, install,
    * refresh. online_in_use (1012) is one above online_use (1011).
    */
   public static final  int online_cancel = 2131231013;

   public static final  int online_download = 2131231010;

   public static final  int online_in_use = 2131231012;

   public static final  int online_install = 2131231014;

   public static final  int online_refresh = 2131231015;

   public static final  int online_use = 2131231011;

   public static final  int out_of_space = 2131230771;

   public static final  int password = 2131231207;

   /**
    * Each permdesc field is one above the permlab field with the same suffix. The pairs are
    * install_shortcut 785 and 786, uninstall_shortcut 787 and 788, read_settings 789 and 790, and
    * write_settings 791 and 792.
    */
   public static final  int permdesc_install_shortcut = 2131230786;

   public static final  int permdesc_read_settings = 2131230790;

   public static final  int permdesc_uninstall_shortcut = 2131230788;

   public static final  int permdesc_write_settings = 2131230792;

   public static final  int permlab_install_shortcut = 2131230785;

   public static final  int permlab_read_settings = 2131230789;

   public static final  int permlab_uninstall_shortcut = 2131230787;

   public static final  int permlab_write_settings = 2131230791;

   public static final  int picsnotexist = 2131231455;

   public static final  int pictureinfo = 2131231327;

   public static final  int picturescale = 2131231328;

   public static final  int picturesize = 2131231329;

   public static final  int picturesourceweb = 2131231330;

   public static final  int plant = 2131231363;

   /**
    * A preference with a dialog field takes three consecutive values: title, summary, dialog. For
    * example, desktop_columns is title 903, summary 904 and dialog 905, and
    * desktop_scrolling_speed is 803, 804 and 805. color_picker is the exception: title 865,
    * message 866, alpha 867.
    */
   public static final  int pref_dialog_ab_scale_factor = 2131230851;

   public static final  int pref_dialog_color_picker_alpha = 2131230867;

   public static final  int pref_dialog_desktop_columns = 2131230905;

   public static final  int pref_dialog_desktop_overshoot = 2131230808;

   public static final  int pref_dialog_desktop_rows = 2131230908;

   public static final  int pref_dialog_desktop_scrolling_speed = 2131230805;

   /**
    * The four drawer grid settings take consecutive triples. columns_portrait is 819 to 821,
    * rows_portrait 822 to 824, columns_landscape 825 to 827 and rows_landscape 828 to 830, each
    * ordered title, summary, dialog.
    */
   public static final  int pref_dialog_drawer_columns_landscape = 2131230827;

   public static final  int pref_dialog_drawer_columns_portrait = 2131230821;

   public static final  int pref_dialog_drawer_rows_landscape = 2131230830;

   public static final  int pref_dialog_drawer_rows_portrait = 2131230824;

   public static final  int pref_dialog_message_color_picker = 2131230866;

   public static final  int pref_dialog_notif_size = 2131230980;

   public static final  int pref_dialog_page_horizontal_margin = 2131230816;

   public static final  int pref_dialog_title_color_picker = 2131230865;

   public static final  int pref_dialog_zoom_effect_speed = 2131230813;

   public static final  int pref_label_activities = 2131230949;

   public static final  int pref_label_settings = 2131230794;

   public static final  int pref_label_shirtcuts = 2131230948;

   /**
    * Each pref_summary_X equals pref_title_X + 1. For example, ab_scale_factor has title 849 and
    * summary 850, and wallpaper_hack has title 797 and summary 798. Code that pairs a title with
    * its summary by position can rely on this for every summary declared here.
    */
   public static final  int pref_summary_ab_scale_factor = 2131230850;

   public static final  int pref_summary_ab_tint = 2131230990;

   public static final  int pref_summary_ab_tint_color = 2131230992;

   public static final  int pref_summary_adw_reset = 2131230972;

   public static final  int pref_summary_adw_restart = 2131230970;

   public static final  int pref_summary_animated_drawer = 2131230818;

   public static final  int pref_summary_autosize_icons = 2131230910;

   public static final  int pref_summary_behaviour_preferences = 2131230985;

   public static final  int pref_summary_close_apps_dockbar = 2131230997;

   public static final  int pref_summary_closing_dockbar = 2131230846;

   public static final  int pref_summary_closing_folder = 2131230848;

   public static final  int pref_summary_db_export = 2131230880;

   public static final  int pref_summary_db_import = 2131230878;

   public static final  int pref_summary_deletezone_style = 2131230995;

   public static final  int pref_summary_desktop_columns = 2131230904;

   public static final  int pref_summary_desktop_dots = 2131230842;

   public static final  int pref_summary_desktop_indicator = 2131230918;

   public static final  int pref_summary_desktop_indicator_autohide = 2131230920;

   public static final  int pref_summary_desktop_indicator_type = 2131230922;

   public static final  int pref_summary_desktop_overshoot = 2131230807;

   public static final  int pref_summary_desktop_rows = 2131230907;

   public static final  int pref_summary_desktop_scrolling_speed = 2131230804;

   public static final  int pref_summary_dockbar = 2131230844;

   public static final  int pref_summary_drawer_color = 2131230864;

   public static final  int pref_summary_drawer_columns_landscape = 2131230826;

   public static final  int pref_summary_drawer_columns_portrait = 2131230820;

   public static final  int pref_summary_drawer_labels = 2131230912;

   public static final  int pref_summary_drawer_navigate_catalogs = 2131230975;

   public static final  int pref_summary_drawer_rows_landscape = 2131230829;

   public static final  int pref_summary_drawer_rows_portrait = 2131230823;

   public static final  int pref_summary_drawer_settings = 2131230810;

   public static final  int pref_summary_drawer_style = 2131230987;

   public static final  int pref_summary_fade_drawer_labels = 2131230914;

   public static final  int pref_summary_hide_ab_bg = 2131230853;

   public static final  int pref_summary_hide_icon_labels = 2131230855;

   public static final  int pref_summary_hide_statusbar = 2131230802;

   public static final  int pref_summary_home_button_binding = 2131230836;

   public static final  int pref_summary_icon_highlights = 2131230858;

   public static final  int pref_summary_icon_highlights_focus = 2131230860;

   public static final  int pref_summary_main_dock_style = 2131230983;

   public static final  int pref_summary_new_selectors = 2131230862;

   public static final  int pref_summary_notif_receiver = 2131230977;

   public static final  int pref_summary_notif_size = 2131230979;

   public static final  int pref_summary_orientation_sensor = 2131230800;

   public static final  int pref_summary_page_horizontal_margin = 2131230815;

   public static final  int pref_summary_screen_cache = 2131230916;

   public static final  int pref_summary_screen_preferences = 2131230796;

   public static final  int pref_summary_sense_previews = 2131230832;

   public static final  int pref_summary_swipedown_actions = 2131230838;

   public static final  int pref_summary_swipeup_actions = 2131230840;

   public static final  int pref_summary_system_persistent = 2131230932;

   public static final  int pref_summary_system_preferences = 2131230924;

   public static final  int pref_summary_theme_icons = 2131230940;

   public static final  int pref_summary_theme_package = 2131230936;

   public static final  int pref_summary_theme_preview = 2131230938;

   public static final  int pref_summary_theme_settings = 2131230934;

   public static final  int pref_summary_ui_settings = 2131230834;

   public static final  int pref_summary_wallpaper_hack = 2131230798;

   public static final  int pref_summary_wallpaper_scrolling = 2131230944;

   public static final  int pref_summary_xml_export = 2131230875;

   public static final  int pref_summary_xml_import = 2131230873;

   public static final  int pref_summary_zoom_effect_speed = 2131230812;

   /**
    * pref_system_default_theme holds 998 and change_theme_ok holds 1001. pref_update_preferences
    * at 999 and theme_title_local at 1000 lie between them.
    */
   public static final  int pref_system_default_theme = 2131230998;

   public static final  int pref_themes_apply_theme = 2131230941;

   public static final  int pref_themes_get_themes = 2131230942;

   public static final  int pref_title_ab_preferencecategory = 2131230981;

   public static final  int pref_title_ab_scale_factor = 2131230849;

   public static final  int pref_title_ab_tint = 2131230989;

   public static final  int pref_title_ab_tint_color = 2131230991;

   public static final  int pref_title_adw_reset = 2131230971;

   public static final  int pref_title_adw_restart = 2131230969;

   public static final  int pref_title_animated_drawer = 2131230817;

   public static final  int pref_title_autosize_icons = 2131230909;

   public static final  int pref_title_behaviour_preferences = 2131230984;

   public static final  int pref_title_build_info = 2131230856;

   public static final  int pref_title_close_apps_dockbar = 2131230996;

   public static final  int pref_title_closing_dockbar = 2131230845;

   public static final  int pref_title_closing_folder = 2131230847;

   public static final  int pref_title_db = 2131230876;

   public static final  int pref_title_db_export = 2131230879;

   public static final  int pref_title_db_import = 2131230877;

   /**
    * The pref_title preferencecategory fields take values with no matching summary. For example,
    * screens_layout is 925, screens_behaviour 926, drawer 927, drawer_visuals 928, highlights 929
    * and indicators 930.
    */
   public static final  int pref_title_deletezone_preferencecategory = 2131230993;

   public static final  int pref_title_deletezone_style = 2131230994;

   public static final  int pref_title_desktop_columns = 2131230903;

   public static final  int pref_title_desktop_dots = 2131230841;

   public static final  int pref_title_desktop_indicator = 2131230917;

   public static final  int pref_title_desktop_indicator_autohide = 2131230919;

   public static final  int pref_title_desktop_indicator_type = 2131230921;

   public static final  int pref_title_desktop_overshoot = 2131230806;

   public static final  int pref_title_desktop_rows = 2131230906;

   public static final  int pref_title_desktop_scrolling_speed = 2131230803;

   public static final  int pref_title_dockbar = 2131230843;

   public static final  int pref_title_dockbar_preferencecategory = 2131230988;

   public static final  int pref_title_drawer_color = 2131230863;

   public static final  int pref_title_drawer_columns_landscape = 2131230825;

   public static final  int pref_title_drawer_columns_portrait = 2131230819;

   public static final  int pref_title_drawer_labels = 2131230911;

   public static final  int pref_title_drawer_navigate_catalogs = 2131230974;

   public static final  int pref_title_drawer_preferencecategory = 2131230927;

   public static final  int pref_title_drawer_rows_landscape = 2131230828;

   public static final  int pref_title_drawer_rows_portrait = 2131230822;

   public static final  int pref_title_drawer_settings = 2131230809;

   public static final  int pref_title_drawer_style = 2131230986;

   public static final  int pref_title_drawer_visuals_preferencecategory = 2131230928;

   public static final  int pref_title_fade_drawer_labels = 2131230913;

   public static final  int pref_title_hide_ab_bg = 2131230852;

   public static final  int pref_title_hide_icon_labels = 2131230854;

   public static final  int pref_title_hide_statusbar = 2131230801;

   public static final  int pref_title_highlights_preferencecategory = 2131230929;

   public static final  int pref_title_home_button_binding = 2131230835;

   public static final  int pref_title_icon_highlights = 2131230857;

   public static final  int pref_title_icon_highlights_focus = 2131230859;

   public static final  int pref_title_import_export = 2131230870;

   public static final  int pref_title_indicators_preferencecategory = 2131230930;

   public static final  int pref_title_main_dock_style = 2131230982;

   public static final  int pref_title_new_selectors = 2131230861;

   public static final  int pref_title_notif_receiver = 2131230976;

   public static final  int pref_title_notif_size = 2131230978;

   public static final  int pref_title_orientation_sensor = 2131230799;

   public static final  int pref_title_page_horizontal_margin = 2131230814;

   public static final  int pref_title_screen_cache = 2131230915;

   public static final  int pref_title_screen_preferences = 2131230795;

   public static final  int pref_title_screens_behaviour_preferencecategory = 2131230926;

   public static final  int pref_title_screens_layout_preferencecategory = 2131230925;

   public static final  int pref_title_sense_previews = 2131230831;

   public static final  int pref_title_swipedown_actions = 2131230837;

   public static final  int pref_title_swipeup_actions = 2131230839;

   public static final  int pref_title_system_persistent = 2131230931;

   public static final  int pref_title_system_preferences = 2131230923;

   public static final  int pref_title_theme_icons = 2131230939;

   public static final  int pref_title_theme_package = 2131230935;

   public static final  int pref_title_theme_preview = 2131230937;

   public static final  int pref_title_theme_settings = 2131230933;

   public static final  int pref_title_ui_settings = 2131230833;

   public static final  int pref_title_wallpaper_hack = 2131230797;

   public static final  int pref_title_wallpaper_scrolling = 2131230943;

   public static final  int pref_title_xml = 2131230871;

   public static final  int pref_title_xml_export = 2131230874;

   public static final  int pref_title_xml_import = 2131230872;

   public static final  int pref_title_zoom_effect_speed = 2131230811;

   public static final  int pref_update_preferences = 2131230999;

   /**
    * The recommendactivity fields fill 1404 to 1412. closingwifi 1408 and openingngwifi 1409 are
    * one apart, and closingdataconnection 1410 and openingngdataconnection 1411 are also one
    * apart, with the closing field lower in each pair.
    */
   public static final  int recommendactivity_chose = 2131231404;

   public static final  int recommendactivity_closingdataconnection = 2131231410;

   public static final  int recommendactivity_closingwifi = 2131231408;

   public static final  int recommendactivity_loading = 2131231407;

   public static final  int recommendactivity_loadingfail = 2131231406;

   public static final  int recommendactivity_nomore = 2131231405;

   public static final  int recommendactivity_openingngdataconnection = 2131231411;

   public static final  int recommendactivity_openingngwifi = 2131231409;

   public static final  int recommendactivity_refresh = 2131231412;

   public static final  int refresh = 2131231339;

   public static final  int rename_action = 2131230759;

   /**
    * The rename_dialog fields are consecutive: title 1126, leftButton 1127, rightButton 1128 and
    * toast_maxLength 1129. rename_group_title 966 and rename_group_label 967 form a separate pair.
    */
   public static final  int rename_dialog_leftButton = 2131231127;

   public static final  int rename_dialog_rightButton = 2131231128;

   public static final  int rename_dialog_title = 2131231126;

   public static final  int rename_dialog_toast_maxLength = 2131231129;

   public static final  int rename_group_label = 2131230967;

   public static final  int rename_group_title = 2131230966;

   public static final  int reset_network_retry = 2131231374;

   public static final  int retry = 2131231055;

   public static final  int retry_later = 2131231376;

   public static final  int rom_mod_string = 2131230743;

   public static final  int scrollable_api_required = 2131230973;

   public static final  int selectAll = 2131230958;

   public static final  int select_copy_home = 2131231003;

   public static final  int set_default_launcher_dialog_setting_default_body = 2131231082;

   /**
    * set_default_launcher_success 1078, failed 1079 and try_again 1080 come first. The dialog
    * title 1081 and body 1082 follow, then clear_default body 1083 and cancel_default title 1084
    * and body 1085.
    */
   public static final  int set_default_launcher_dialog_title = 2131231081;

   public static final  int set_default_launcher_failed = 2131231079;

   public static final  int set_default_launcher_success = 2131231078;

   public static final  int set_default_launcher_try_again = 2131231080;

   public static final  int set_network = 2131231057;

   public static final  int setstartdownload = 2131231334;

   /**
    * Most plain settings fields sit from 1058 to 1077, with category_shortcut lowest. The
    * settings_update fields below them sit far lower, from 721 to 737, so the shared prefix does
    * not mean nearby values.
    */
   public static final  int settings_about_banner = 2131231066;

   public static final  int settings_about_copyright = 2131231067;

   public static final  int settings_about_title = 2131231063;

   public static final  int settings_category_advanced = 2131231059;

   public static final  int settings_category_shortcut = 2131231058;

   public static final  int settings_copy_home_title = 2131231061;

   public static final  int settings_feedback_edittext_contact = 2131231070;

   public static final  int settings_feedback_edittext_feedback = 2131231068;

   public static final  int settings_feedback_exceed_words = 2131231077;

   public static final  int settings_feedback_network_error = 2131231072;

   public static final  int settings_feedback_submit = 2131231074;

   public static final  int settings_feedback_submit_fail = 2131231073;

   public static final  int settings_feedback_submit_success = 2131231076;

   public static final  int settings_feedback_submit_success_title = 2131231075;

   public static final  int settings_feedback_text_contact = 2131231069;

   public static final  int settings_feedback_text_submitting = 2131231071;

   public static final  int settings_feedback_title = 2131231064;

   public static final  int settings_guide_title = 2131231150;

   public static final  int settings_help_and_about_title = 2131231062;

   public static final  int settings_set_default = 2131231060;

   /**
    * The settings_update fields fill 721 to 737. title is lowest; the newVersion and downloading
    * buttons follow at 722 to 725, the loading messages at 728 to 730, and the downloading toasts
    * at 735 to 737.
    */
   public static final  int settings_update_dialogTitle = 2131230727;

   public static final  int settings_update_downloading_leftButton = 2131230724;

   public static final  int settings_update_downloading_message = 2131230726;

   public static final  int settings_update_downloading_rightButton = 2131230725;

   public static final  int settings_update_downloading_toast_error_io = 2131230736;

   public static final  int settings_update_downloading_toast_error_network = 2131230735;

   public static final  int settings_update_downloading_toast_hide = 2131230737;

   public static final  int settings_update_loading_message = 2131230728;

   public static final  int settings_update_loading_toast_error_network = 2131230730;

   public static final  int settings_update_loading_toast_newest = 2131230729;

   public static final  int settings_update_newVersion_apk_size = 2131230734;

   public static final  int settings_update_newVersion_apk_size_default = 2131230733;

   public static final  int settings_update_newVersion_apk_version = 2131230732;

   public static final  int settings_update_newVersion_apk_welcome = 2131230731;

   public static final  int settings_update_newVersion_leftButton = 2131230722;

   public static final  int settings_update_newVersion_rightButton = 2131230723;

   public static final  int settings_update_summary = 2131231065;

   public static final  int settings_update_title = 2131230721;

   /**
    * The share fields near 1280 run success 1280, faile 1281, the two appendlabel values 1282 and
    * 1283, appendtext 1284, sharing 1285, the downloadlargeimage trio at 1286 to 1288, and
    * busyness 1289. The bound and unbind fields are lower, at 1209 to 1213.
    */
   public static final  int share_appendtext = 2131231284;

   public static final  int share_bind_title = 2131231269;

   public static final  int share_bound = 2131231209;

   public static final  int share_bound_done = 2131231211;

   public static final  int share_bound_fail = 2131231212;

   public static final  int share_busyness = 2131231289;

   public static final  int share_confirm_unbind = 2131231268;

   public static final  int share_downloadlargeimage = 2131231286;

   public static final  int share_downloadlargeimagefail = 2131231287;

   public static final  int share_downloadlargeimagesuccess = 2131231288;

   public static final  int share_faile = 2131231281;

   public static final  int share_not_bound = 2131231210;

   public static final  int share_other_share = 2131231293;

   public static final  int share_renren = 2131231271;

   public static final  int share_sharing = 2131231285;

   public static final  int share_sina = 2131231270;

   public static final  int share_sinaappendlabel = 2131231282;

   public static final  int share_success = 2131231280;

   public static final  int share_tencent = 2131231272;

   public static final  int share_tencentappendlabel = 2131231283;

   public static final  int share_unbind_query = 2131231213;

   /**
    * The shareactivity fields fill 1434 to 1437: tupian_zhengzai_xiazaizhong 1434,
    * tupian_jiazai_shibai 1435, dian 1436 and douhao 1437. send sits apart at 1454.
    */
   public static final  int shareactivity_dian = 2131231436;

   public static final  int shareactivity_douhao = 2131231437;

   public static final  int shareactivity_send = 2131231454;

   public static final  int shareactivity_tupian_jiazai_shibai = 2131231435;

   public static final  int shareactivity_tupian_zhengzai_xiazaizhong = 2131231434;

   public static final  int sharewallpaper = 2131231201;

   /**
    * The eight shirtcut-prefixed fields fill 950 to 957 in the order header, pick_activity, label,
    * select_picture, crop_picture, icon_packs, select_icon_type, select_icon_pack. Their spelling
    * differs from the shortcut fields at 772 to 774.
    */
   public static final  int shirtcut_header = 2131230950;

   public static final  int shirtcut_label = 2131230952;

   public static final  int shirtcut_pick_activity = 2131230951;

   public static final  int shirtcuts_crop_picture = 2131230954;

   public static final  int shirtcuts_icon_packs = 2131230955;

   public static final  int shirtcuts_select_icon_pack = 2131230957;

   public static final  int shirtcuts_select_icon_type = 2131230956;

   public static final  int shirtcuts_select_picture = 2131230953;

   /**
    * shortcut_installed 772, shortcut_uninstalled 773 and shortcut_duplicate 774 are consecutive,
    * so duplicate is highest though declared first.
    */
   public static final  int shortcut_duplicate = 2131230774;

   public static final  int shortcut_installed = 2131230772;

   public static final  int shortcut_uninstalled = 2131230773;

   public static final  int show_catalog = 2131230968;

   public static final  int sky = 2131231369;

   /**
    * The one-word fields from beauty 1355 to food 1372 form one consecutive run of 18.
    * classfi_line_left at 1353 and classfi_line_right at 1354 sit just below it.
    */
   public static final  int sport = 2131231370;

   public static final  int star = 2131231362;

   public static final  int startdownloadnotify = 2131231325;

   public static final  int submit = 2131231029;

   public static final  int systempath = 2131231316;

   /**
    * The tab fields fill 1022 to 1025: tab_theme 1022, tab_wallpaper 1023, tab_theme_online 1024,
    * tab_theme_local 1025. So local is one above online even though it is declared before it.
    */
   public static final  int tab_theme = 2131231022;

   public static final  int tab_theme_local = 2131231025;

   public static final  int tab_theme_online = 2131231024;

   public static final  int tab_wallpaper = 2131231023;

   public static final  int theme_author = 2131231016;

   public static final  int theme_download = 2131231017;

   public static final  int theme_size = 2131231018;

   public static final  int theme_title_local = 2131231000;

   public static final  int title_activity_main = 2131231163;

   public static final  int title_dialog_home_copy = 2131231132;

   public static final  int title_dialog_home_copy_fail = 2131231136;

   public static final  int title_dialog_xml = 2131230881;

   public static final  int title_select_live_folder = 2131230776;

   public static final  int title_select_shortcut = 2131230775;

   /**
    * The titlebar fields near 1173 run queding 1173, shuaxin 1174, shanchu 1175, sort_default 1176
    * and sort_hot 1177. titlebar_search 1377 and search_result 1378 form a separate pair 200
    * higher.
    */
   public static final  int titlebar_queding = 2131231173;

   public static final  int titlebar_search = 2131231377;

   public static final  int titlebar_search_result = 2131231378;

   public static final  int titlebar_shanchu = 2131231175;

   public static final  int titlebar_shuaxin = 2131231174;

   public static final  int titlebar_sort_default = 2131231176;

   public static final  int titlebar_sort_hot = 2131231177;

   public static final  int toast_unknown_item = 2131230869;

   public static final  int toast_widgets_not_supported = 2131230868;

   public static final  int uninstall_alert = 2131231007;

   public static final  int uninstall_alert_title = 2131231006;

   /**
    * update_dialog_message 738, hideButton 739 and cancelButton 740 continue directly after the
    * settings_update toasts. update_notification_start at 741 closes that block.
    */
   public static final  int update_dialog_cancelButton = 2131230740;

   public static final  int update_dialog_hideButton = 2131230739;

   public static final  int update_dialog_message = 2131230738;

   public static final  int update_notification_start = 2131230741;

   /**
    * The six updatemanager fields fill 1439 to 1444. wangluo_yichang is lowest, followed by
    * lianwang_shengji, zhengzai_xiazai_anzhuangbao, yincang_chuangkou, quxiao_shengji and
    * xiazai_zhongzhi.
    */
   public static final  int updatemanager_lianwang_shengji = 2131231440;

   public static final  int updatemanager_quxiao_shengji = 2131231443;

   public static final  int updatemanager_wangluo_yichang = 2131231439;

   public static final  int updatemanager_xiazai_zhongzhi = 2131231444;

   public static final  int updatemanager_yincang_chuangkou = 2131231442;

   public static final  int updatemanager_zhengzai_xiazai_anzhuangbao = 2131231441;

   public static final  int use_auto_change_dialog_message = 2131231459;

   public static final  int video_url = 2131231149;

   public static final  int waitprocessing = 2131231273;

   public static final  int wallpaper_app_name = 2131231158;

   public static final  int wallpaper_file_from = 2131231046;

   public static final  int wallpaper_name = 2131231185;

   public static final  int wallpaper_shortcut_name = 2131231159;

   public static final  int wallpaperex_name = 2131230754;

   public static final  int weaknetwork = 2131231379;

   /**
    * The widget fields fill 1111 to 1121. In each switch pair the open value is one below close:
    * wifi is 1115 and 1116, data 1117 and 1118, gps 1120 and 1121. Name order declares close
    * first, and gps_toast takes 1119.
    */
   public static final  int widget_clear_memory_name = 2131231112;

   public static final  int widget_clock_name = 2131231113;

   public static final  int widget_search = 2131231114;

   public static final  int widget_switch_data_close = 2131231118;

   public static final  int widget_switch_data_open = 2131231117;

   public static final  int widget_switch_gps_close = 2131231121;

   public static final  int widget_switch_gps_open = 2131231120;

   public static final  int widget_switch_gps_toast = 2131231119;

   public static final  int widget_switch_name = 2131231111;

   public static final  int widget_switch_wifi_close = 2131231116;

   public static final  int widget_switch_wifi_open = 2131231115;

   /**
    * The xml import and export fields repeat the dbfile layout ten values lower. export_dialog
    * 884, export_success 885 and export_error 886 come first. Then import_dialog 888,
    * file_not_found 889, not_readable 890, import_success 891 and import_error 892.
    */
   public static final  int xml_export_dialog = 2131230884;

   public static final  int xml_export_error = 2131230886;

   public static final  int xml_export_success = 2131230885;

   public static final  int xml_file_not_found = 2131230889;

   public static final  int xml_import_dialog = 2131230888;

   public static final  int xml_import_error = 2131230892;

   public static final  int xml_import_success = 2131230891;

   /**
    * The last field in name order holds 890, so the listing ends on a value from the middle of the
    * range, not at either end.
    */
   public static final  int xml_not_readable = 2131230890;

}
