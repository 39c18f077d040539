/*
 * Declares a final holder class whose only members are public static final int fields, each set
 * from an integer literal, with no methods and no initialiser logic. Every field is a constant
 * variable, so the compiler copies its value into each class that reads it, and the fields may be
 * used as switch case labels. Because of that copying, a changed value reaches callers only when
 * they are recompiled. Fields are listed roughly by name rather than by value, so fields with
 * neighbouring values are scattered through the listing. Nothing in the class checks that two
 * fields hold different values.
 */
package unnamed;

/**
 * A reader names a field through this class or through a static import, and either way the
 * compiler substitutes the literal: ResourceIds2.title becomes 2131427353. Being final, the class
 * cannot be subclassed, so no subclass can shadow a constant under the same name.
 */
public final class ResourceIds2 {
    /**
     * Apart from three fields far below it, 485 fields fall between 2131427328 (vertical) and
     * 2131427812 (feedback). That span holds exactly 485 integers, so any duplicate value among
     * these fields would leave a gap somewhere in the span.
     */
    public static final int Button_Ok_App = 2131427376;
    /**
     * SelectAll (2131427809) and CancelSelAll (2131427810) sit next to each other. Only exitapp
     * (2131427811) and feedback (2131427812) come after them, which puts this pair near the top of
     * the span.
     */
    public static final int CancelSelAll = 2131427810;
    public static final int ImageViewDelete = 2131427539;
    public static final int ImageViewDown = 2131427533;
    public static final int ImageViewLineAutoSet = 2131427397;
    public static final int ImageViewLineFive = 2131427620;
    public static final int ImageViewLineFour = 2131427618;
    public static final int ImageViewLineOne = 2131427599;
    public static final int ImageViewLineOneKeySetWallPaper = 2131427604;
    public static final int ImageViewLineSix = 2131427622;
    public static final int ImageViewLineThree = 2131427613;
    public static final int ImageViewLineTwo = 2131427611;
    public static final int ImageViewLinepush = 2131427607;
    public static final int ImageViewPreview = 2131427531;
    public static final int ImageViewShare = 2131427536;
    public static final int ImageViewThemeSetInner = 2131427528;
    public static final int ImageViewWallPaperSetInner = 2131427525;
    /**
     * LAB, RAB, LAB2, RAB2 and MAB take 2131427336 to 2131427340 in that order. The btn_
     * counterparts run btn_rab, btn_rab2, btn_mab, btn_lab2, btn_lab over 2131427571 to
     * 2131427575, which is a different order. No single offset links the two groups: LAB to
     * btn_lab is 239, but RAB to btn_rab is 234.
     */
    public static final int LAB = 2131427336;
    public static final int LAB2 = 2131427338;
    public static final int LinearLayoutLogos = 2131427496;
    public static final int LinearLayoutRefreshButtons = 2131427663;
    public static final int LinearLayoutSetNetButtons = 2131427501;
    public static final int MAB = 2131427340;
    public static final int NoDataPic = 2131427456;
    public static final int NoDataText = 2131427457;
    public static final int OneKeySetWallPaper = 2131427603;
    /**
     * Several features use a run of three values: a bare field, then its ImageView field, then its
     * TextView field. Examples are WallPaperSetInner 2131427524 to 2131427526, themeSetInner
     * 2131427527 to 2131427529, Preview 2131427530 to 2131427532, share 2131427535 to 2131427537
     * and delete 2131427538 to 2131427540. The Down pair fills 2131427533 and 2131427534 between
     * the Preview and share runs.
     */
    public static final int Preview = 2131427530;
    public static final int RAB = 2131427337;
    public static final int RAB2 = 2131427339;
    public static final int RelativeLayoutDownloadnAddress = 2131427450;
    public static final int RelativeLayoutLogos = 2131427495;
    public static final int ScrollLayout1 = 2131427557;
    public static final int SelectAll = 2131427809;
    public static final int Specialtabbar = 2131427523;
    /**
     * TAG_PREVIEW holds 2131427341, between MAB (2131427340) and aboutMore (2131427342). Its value
     * alone does not set it apart from the other fields.
     */
    public static final int TAG_PREVIEW = 2131427341;
    public static final int TextViewDelete = 2131427540;
    public static final int TextViewDown = 2131427534;
    public static final int TextViewGprs = 2131427506;
    public static final int TextViewPreview = 2131427532;
    public static final int TextViewShare = 2131427537;
    public static final int TextViewSort = 2131427764;
    public static final int TextViewThemeSetInner = 2131427529;
    public static final int TextViewWallPaperSetInner = 2131427526;
    public static final int TextViewWifi = 2131427503;
    /**
     * The Theme fields appear here in name order, but their values run ThemeTitle 2131427730,
     * ThemeDescription 2131427731, ThemeIcon 2131427732, ThemeApply 2131427733, ThemeSearch
     * 2131427734.
     */
    public static final int ThemeApply = 2131427733;
    public static final int ThemeDescription = 2131427731;
    public static final int ThemeIcon = 2131427732;
    public static final int ThemeSearch = 2131427734;
    public static final int ThemeSetUpText = 2131427522;
    public static final int ThemeSetUp_btn = 2131427521;
    public static final int ThemeTitle = 2131427730;
    public static final int WallPaperSet = 2131427515;
    public static final int WallPaperSetInner = 2131427524;
    public static final int WallPaperSetUp = 2131427518;
    public static final int WallPaperSetUpText = 2131427520;
    public static final int WallPaperSetUp_btn = 2131427519;
    public static final int WallPaperSet_btn = 2131427516;
    /**
     * actualValue is one of three fields, along with dialogMessage and myBar, whose values
     * 16842752 to 16842754 lie far below the span of all other fields. In value order they run
     * dialogMessage, myBar, actualValue.
     */
    public static final int actualValue = 16842754;
    public static final int aboutMore = 2131427342;
    /**
     * The all_application fields sit in one run: all_application_icon 2131427372,
     * all_application_check 2131427373 and all_application_text 2131427374. checkAll (2131427375)
     * and Button_Ok_App (2131427376) follow directly after them.
     */
    public static final int all_application_check = 2131427373;
    public static final int all_application_icon = 2131427372;
    public static final int all_application_text = 2131427374;
    public static final int all_applications_footer_button = 2131427370;
    public static final int all_applications_progressbar = 2131427369;
    public static final int all_apps_view = 2131427569;
    public static final int apps_list_item = 2131427365;
    public static final int apps_list_item_container = 2131427350;
    public static final int arrow_down = 2131427657;
    public static final int arrow_up = 2131427654;
    public static final int articles_count = 2131427641;
    public static final int author = 2131427746;
    /**
     * The auto-change fields occupy 2131427378 to 2131427395, mixed with divider and layout
     * fields. For example, auto_change_switch is 2131427384, textViewAutoChangeEnable is
     * 2131427385 and checkBoxAutoChangeEnable is 2131427387.
     */
    public static final int auto_change_switch = 2131427384;
    public static final int auto_change_time_select = 2131427378;
    public static final int auto_change_time_setting = 2131427389;
    public static final int belsel = 2131427595;
    public static final int biggallery = 2131427415;
    public static final int bottom = 2131427331;
    /**
     * The six btnBelleBarButton fields are consecutive in suffix order, so suffix i corresponds to
     * 2131427403 + i for i from 0 to 5. Suffix 3, for example, gives 2131427406.
     */
    public static final int btnBelleBarButton0 = 2131427403;
    public static final int btnBelleBarButton1 = 2131427404;
    public static final int btnBelleBarButton2 = 2131427405;
    public static final int btnBelleBarButton3 = 2131427406;
    public static final int btnBelleBarButton4 = 2131427407;
    public static final int btnBelleBarButton5 = 2131427408;
    public static final int btnShowTitle = 2131427594;
    public static final int btnTabBarButton = 2131427720;
    public static final int btnTitleBarCancle = 2131427765;
    public static final int btnTitleBarConfirm = 2131427757;
    public static final int btnTitleBarDelete = 2131427767;
    public static final int btnTitleBarDetail = 2131427769;
    public static final int btnTitleBarEdit = 2131427758;
    public static final int btnTitleBarLargePicBack = 2131427637;
    public static final int btnTitleBarLargePicToHome = 2131427756;
    public static final int btnTitleBarRefresh = 2131427759;
    public static final int btnTitleBarSearch = 2131427766;
    /**
     * The title-bar fields span 2131427756 to 2131427769, with sort fields mixed in.
     * frameLayoutSort is 2131427760, btnTitleBarsort 2131427761, lastest 2131427762, hotest
     * 2131427763 and TextViewSort 2131427764, all between btnTitleBarRefresh and
     * btnTitleBarCancle.
     */
    public static final int btnTitleBarsort = 2131427761;
    public static final int btn_discover = 2131427709;
    /**
     * For theme, search, manage, local and online, the btn_ field is one more than the bare field:
     * theme is 2131427710 and btn_theme is 2131427711. btn_home (2131427708) and btn_discover
     * (2131427709) come right before theme, and btnTabBarButton (2131427720) comes right after
     * btn_online.
     */
    public static final int btn_home = 2131427708;
    public static final int btn_local = 2131427717;
    public static final int btn_lab = 2131427575;
    public static final int btn_lab2 = 2131427574;
    public static final int btn_mab = 2131427573;
    public static final int btn_manage = 2131427715;
    public static final int btn_online = 2131427719;
    public static final int btn_rab = 2131427571;
    public static final int btn_rab2 = 2131427572;
    public static final int btn_scroll_left = 2131427576;
    public static final int btn_scroll_right = 2131427577;
    public static final int btn_search = 2131427713;
    public static final int btn_set = 2131427739;
    public static final int btn_theme = 2131427711;
    public static final int btn_wallpaper = 2131427736;
    public static final int btnserachmore = 2131427679;
    public static final int buttonClearEditText = 2131427676;
    public static final int buttonLoadMainApp = 2131427418;
    public static final int buttonLoadMainApp2 = 2131427417;
    public static final int buttonLoadmore = 2131427583;
    public static final int buttonLogout = 2131427413;
    public static final int buttonRefresh = 2131427500;
    public static final int buttonSelect = 2131427421;
    public static final int buttonSet = 2131427422;
    public static final int buttonSetGprs = 2131427505;
    public static final int buttonSetNetwork = 2131427729;
    public static final int buttonSetWifi = 2131427504;
    public static final int cancel_button = 2131427359;
    public static final int cancel_main = 2131427648;
    /**
     * The ccm fields fill 2131427432 to 2131427440 in the order item_icon, item_text,
     * item_new_tip, item_right_top, item_right_bottom, item_top_left, item_top_right, header_text,
     * and then header, which has no ccm prefix.
     */
    public static final int ccm_header_text = 2131427439;
    public static final int ccm_item_icon = 2131427432;
    public static final int ccm_item_new_tip = 2131427434;
    public static final int ccm_item_right_bottom = 2131427436;
    public static final int ccm_item_right_top = 2131427435;
    public static final int ccm_item_text = 2131427433;
    public static final int ccm_item_top_left = 2131427437;
    public static final int ccm_item_top_right = 2131427438;
    public static final int checkAll = 2131427375;
    public static final int checkBoxAutoChangeEnable = 2131427387;
    public static final int checkBoxBlog = 2131427409;
    public static final int chooserbiggridview = 2131427773;
    public static final int choosersmallview = 2131427774;
    public static final int classfi_view = 2131427492;
    public static final int colorSelectBar = 2131427400;
    public static final int container = 2131427725;
    public static final int containerBody = 2131427592;
    public static final int content = 2131427360;
    public static final int counter = 2131427352;
    public static final int create_auto_change = 2131427394;
    public static final int decrement = 2131427634;
    public static final int delete = 2131427538;
    public static final int delete_zone = 2131427581;
    public static final int des1 = 2131427424;
    public static final int des2 = 2131427427;
    public static final int description = 2131427377;
    public static final int desktop_indicator = 2131427580;
    public static final int detailIcon = 2131427546;
    public static final int dialogMessage = 16842752;
    /**
     * dialog_message through cancel_button run 2131427354 to 2131427359 in the order message,
     * progress, progress_percent, progress_number, hide_button, cancel_button. progress_percent is
     * one below progress_number even though it is listed after it.
     */
    public static final int dialog_message = 2131427354;
    public static final int dialog_progress = 2131427355;
    public static final int dialog_progress_number = 2131427357;
    public static final int dialog_progress_percent = 2131427356;
    public static final int discover = 2131427458;
    public static final int dissmisscolorbar = 2131427664;
    public static final int dissmissbutton = 2131427544;
    public static final int dloadaddr = 2131427453;
    public static final int dockbar = 2131427578;
    /**
     * dot_normal (2131427807) and dot_selected (2131427808) are adjacent, with normal the lower
     * value.
     */
    public static final int dot_normal = 2131427807;
    public static final int dot_selected = 2131427808;
    public static final int down = 2131427335;
    public static final int download = 2131427745;
    public static final int downloadAddr = 2131427451;
    public static final int download_progress = 2131427552;
    public static final int downloadfailednotify = 2131427542;
    public static final int downloadnotify = 2131427541;
    public static final int drag_layer = 2131427566;
    public static final int drawer_indicator = 2131427582;
    public static final int drawer_toolbar = 2131427570;
    public static final int editText = 2131427703;
    public static final int editTextFeedbackAboutMore = 2131427461;
    public static final int editTextFeedbackContact = 2131427463;
    public static final int editTextRelative = 2131427794;
    public static final int editTextSearch = 2131427675;
    public static final int edit_name = 2131427668;
    public static final int endfooter = 2131427722;
    public static final int exitapp = 2131427811;
    public static final int fail = 2131427728;
    public static final int feedback = 2131427812;
    public static final int filefrom = 2131427550;
    public static final int filefroms = 2131427549;
    public static final int filesize = 2131427650;
    public static final int folder_close = 2131427586;
    public static final int folder_content = 2131427587;
    public static final int foot = 2131427726;
    public static final int footer = 2131427727;
    public static final int frameLayoutSort = 2131427760;
    public static final int frame_container = 2131427724;
    public static final int go_main = 2131427649;
    public static final int gridViewItems = 2131427467;
    public static final int gridview = 2131427670;
    public static final int group_name = 2131427669;
    public static final int guidePages = 2131427770;
    public static final int header = 2131427440;
    public static final int helpMore = 2131427474;
    public static final int hide_button = 2131427358;
    public static final int home = 2131427489;
    public static final int home_feedback = 2131427493;
    /**
     * The first eight values of the span belong to vertical, horizontal, top, bottom, left, right,
     * up and down, from 2131427328 to 2131427335 in that order.
     */
    public static final int horizontal = 2131427329;
    public static final int hot1 = 2131427425;
    public static final int hot2 = 2131427428;
    public static final int hotest = 2131427763;
    public static final int hotword_area = 2131427681;
    public static final int icon = 2131427351;
    public static final int icon_bg = 2131427366;
    public static final int imageSharePreview = 2131427702;
    public static final int imageView = 2131427682;
    public static final int imageView1 = 2131427343;
    public static final int imageView2 = 2131427347;
    public static final int imageViewAutoChangeSetting = 2131427391;
    public static final int imageViewBlog = 2131427410;
    public static final int imageViewSearchResultNotFound = 2131427677;
    public static final int image_check = 2131427380;
    public static final int image_item = 2131427507;
    public static final int image_left = 2131427423;
    public static final int image_right = 2131427426;
    public static final int imagegridview = 2131427661;
    public static final int img = 2131427361;
    public static final int imgFailedSmile = 2131427665;
    public static final int imgFailedSmile1 = 2131427497;
    /**
     * The grid fields alternate between an image field and an unchecked field. imgGridLeft,
     * imgGridMiddle and imgGridRight are 2131427468, 2131427470 and 2131427472, and each unchecked
     * field takes the value just after its image.
     */
    public static final int imgGridLeft = 2131427468;
    public static final int imgGridMiddle = 2131427470;
    public static final int imgGridRight = 2131427472;
    public static final int imgSortBack = 2131427704;
    public static final int imgSortItem = 2131427705;
    public static final int img_gallery = 2131427509;
    public static final int increment = 2131427632;
    public static final int informationnotify = 2131427543;
    public static final int largegridview = 2131427554;
    public static final int lastest = 2131427762;
    public static final int layoutShare = 2131427459;
    public static final int layoutchooser = 2131427414;
    public static final int layoutpadding = 2131427419;
    public static final int left = 2131427332;
    public static final int left_title_text = 2131427446;
    public static final int left_unchecked = 2131427469;
    public static final int line = 2131427547;
    public static final int linearLayout1 = 2131427460;
    public static final int linearLayout2 = 2131427771;
    public static final int linearLayoutBottom = 2131427399;
    public static final int linearLayoutDetail = 2131427768;
    public static final int linearLayoutLargePicBack = 2131427754;
    public static final int linearLayoutLargePicBackToHome = 2131427755;
    public static final int linearLayoutOneKey = 2131427645;
    public static final int linearLayoutPicQualityBottom = 2131427653;
    public static final int linearLayoutPicQualityTitle = 2131427651;
    public static final int linearLayoutTitle = 2131427396;
    public static final int linearLayoutmore = 2131427383;
    public static final int listView = 2131427431;
    public static final int listViewAutoSet = 2131427398;
    public static final int listViewPicQuality = 2131427652;
    public static final int list_item = 2131427371;
    public static final int listviewBlog = 2131427465;
    public static final int ll = 2131427744;
    public static final int llNearbyHead = 2131427597;
    public static final int llOAuthCallbackTitle = 2131427635;
    public static final int llayout = 2131427561;
    public static final int loading_large_pic = 2131427512;
    public static final int loading_logo = 2131427588;
    public static final int loading_msg = 2131427590;
    public static final int loading_progress = 2131427589;
    public static final int loadmorenotify = 2131427591;
    public static final int local = 2131427716;
    public static final int logo = 2131427494;
    public static final int mainSplash = 2131427596;
    public static final int mainTabBar = 2131427593;
    public static final int mainTitleBar = 2131427511;
    public static final int manage = 2131427714;
    public static final int manager_grid = 2131427455;
    public static final int manager_relativelayout = 2131427454;
    public static final int message = 2131427362;
    public static final int middle_unchecked = 2131427471;
    public static final int mini_content = 2131427579;
    /**
     * The more_ settings alternate with the ImageViewLine fields. more_autoplay is 2131427598,
     * ImageViewLineOne 2131427599 and more_frequency 2131427600, and the run ends with
     * ImageViewLineSix at 2131427622 and more_about at 2131427623. The words in the ImageViewLine
     * names do not follow value order: ImageViewLinepush (2131427607) falls between
     * ImageViewLineOneKeySetWallPaper and ImageViewLineTwo.
     */
    public static final int more_about = 2131427623;
    public static final int more_autoplay = 2131427598;
    public static final int more_clearcache = 2131427612;
    public static final int more_downloadaddr = 2131427617;
    public static final int more_feedback = 2131427621;
    public static final int more_frequency = 2131427600;
    public static final int more_frequency_line = 2131427602;
    public static final int more_help = 2131427619;
    public static final int more_picQuality = 2131427605;
    public static final int more_push = 2131427608;
    public static final int more_update = 2131427614;
    public static final int more_update_text = 2131427615;
    public static final int moreviewScrollView = 2131427475;
    public static final int multi_picker_list_item_name = 2131427585;
    public static final int myBar = 16842753;
    public static final int name = 2131427367;
    public static final int negativeButton = 2131427364;
    public static final int neutralButton = 2131427381;
    public static final int newimage = 2131427616;
    public static final int nodatatext = 2131427514;
    /**
     * offline_down_pic 2131427640, articles_count 2131427641, offline_down_text 2131427642 and
     * offline_down_pb 2131427643 form one run.
     */
    public static final int offline_down_pb = 2131427643;
    public static final int offline_down_pic = 2131427640;
    public static final int offline_down_text = 2131427642;
    public static final int one_key_set = 2131427646;
    public static final int online = 2131427718;
    public static final int pic = 2131427647;
    public static final int picicon = 2131427513;
    public static final int pick_activity = 2131427442;
    public static final int pick_icon = 2131427441;
    public static final int picsize = 2131427548;
    public static final int point_container = 2131427491;
    /**
     * positiveButton (2131427363) and negativeButton (2131427364) are adjacent, but neutralButton
     * is 2131427381, so the three dialog button fields do not form one run.
     */
    public static final int positiveButton = 2131427363;
    public static final int poster = 2131427490;
    public static final int pre_left = 2131427741;
    public static final int pre_right = 2131427742;
    public static final int preview = 2131427748;
    /**
     * preview1 to preview3 rise from 2131427558 to 2131427560. preview6 to preview8 fall from
     * 2131427564 to 2131427562, so those suffixes run opposite to their values. previewbg and
     * ScrollLayout1 sit between preview0 (2131427555) and preview1.
     */
    public static final int preview0 = 2131427555;
    public static final int preview1 = 2131427558;
    public static final int preview2 = 2131427559;
    public static final int preview3 = 2131427560;
    public static final int preview6 = 2131427564;
    public static final int preview7 = 2131427563;
    public static final int preview8 = 2131427562;
    public static final int previewbg = 2131427556;
    public static final int previews = 2131427747;
    public static final int progress = 2131427551;
    public static final int progressBarFeedBackAboutMore = 2131427466;
    public static final int progressBarload = 2131427662;
    public static final int progressText = 2131427553;
    public static final int progressbar = 2131427775;
    public static final int progressload = 2131427743;
    public static final int quickaction = 2131427656;
    /**
     * arrow_up 2131427654, scroll 2131427655, quickaction 2131427656, arrow_down 2131427657,
     * quickaction_icon 2131427658 and quickaction_text 2131427659 run in that value order.
     */
    public static final int quickaction_icon = 2131427658;
    public static final int quickaction_text = 2131427659;
    public static final int relativeLayout1 = 2131427349;
    public static final int relativeLayoutAutochangeMore = 2131427382;
    public static final int relativeLayoutDownloadAddr = 2131427449;
    public static final int relativeLayoutMain = 2131427660;
    public static final int relativeLayoutOneKeySet = 2131427644;
    public static final int relativeLayoutdivider = 2131427388;
    public static final int relativeLayoutdivider2 = 2131427393;
    public static final int resolution = 2131427630;
    public static final int restartImage = 2131427667;
    public static final int right = 2131427333;
    public static final int right_unchecked = 2131427473;
    public static final int samllgallery = 2131427420;
    public static final int san = 2131427401;
    public static final int screen = 2131427445;
    public static final int screen_delete = 2131427674;
    public static final int screen_home = 2131427673;
    /**
     * The screen fields run screen_item 2131427671, screen_preview 2131427672, screen_home
     * 2131427673 and screen_delete 2131427674, which is not the order in which they are listed.
     */
    public static final int screen_item = 2131427671;
    public static final int screen_preview = 2131427672;
    public static final int scroll = 2131427655;
    public static final int scrollViewAll = 2131427488;
    public static final int search = 2131427712;
    public static final int searchbar = 2131427680;
    public static final int selected = 2131427749;
    public static final int setpush = 2131427610;
    public static final int settheme = 2131427565;
    public static final int settings_about_appName = 2131427685;
    public static final int settings_about_banner = 2131427687;
    public static final int settings_about_copyright = 2131427689;
    public static final int settings_about_logo1 = 2131427684;
    public static final int settings_about_logo2 = 2131427688;
    public static final int settings_about_version = 2131427686;
    /**
     * The settings_feedback fields run from titleBar 2131427690 through linearLayout1,
     * edittext_feedback, text_contact, edittext_contact and text_submitting to progressBar
     * 2131427696.
     */
    public static final int settings_feedback_edittext_contact = 2131427694;
    public static final int settings_feedback_edittext_feedback = 2131427692;
    public static final int settings_feedback_linearLayout1 = 2131427691;
    public static final int settings_feedback_progressBar = 2131427696;
    public static final int settings_feedback_text_contact = 2131427693;
    public static final int settings_feedback_text_submitting = 2131427695;
    public static final int settings_feedback_titleBar = 2131427690;
    public static final int settings_titleBar = 2131427683;
    public static final int settings_titleBar_confirm_button = 2131427701;
    public static final int settings_titleBar_iconBack_button = 2131427700;
    public static final int settings_titleBar_leftImageView = 2131427698;
    public static final int settings_titleBar_rightImageView = 2131427699;
    /**
     * The settings_titleBar fields run title 2131427697, leftImageView, rightImageView,
     * iconBack_button, confirm_button 2131427701. They directly follow the feedback run.
     */
    public static final int settings_titleBar_title = 2131427697;
    public static final int share = 2131427535;
    public static final int shirtcut_label = 2131427443;
    public static final int shirtcut_ok = 2131427444;
    public static final int size = 2131427631;
    public static final int source = 2131427629;
    public static final int state = 2131427386;
    public static final int stub_drawer = 2131427568;
    public static final int text = 2131427584;
    public static final int textView1 = 2131427462;
    public static final int textViewAccount = 2131427412;
    public static final int textViewAppBanner = 2131427346;
    public static final int textViewAppName = 2131427344;
    public static final int textViewAppVersion = 2131427345;
    public static final int textViewAutoChangeEnable = 2131427385;
    public static final int textViewAutoChangeSetting = 2131427390;
    public static final int textViewAutoChangeSettingValue = 2131427392;
    public static final int textViewAutoChangeValue = 2131427395;
    public static final int textViewCopyright = 2131427348;
    public static final int textViewChooserInfor = 2131427416;
    public static final int textViewDownloadAddr = 2131427452;
    public static final int textViewHelpAboutMoreI1 = 2131427477;
    public static final int textViewHelpAboutMoreI2 = 2131427479;
    public static final int textViewHelpAboutMoreI3 = 2131427481;
    public static final int textViewHelpAboutMoreI4 = 2131427483;
    public static final int textViewHelpAboutMoreI5 = 2131427485;
    public static final int textViewHelpAboutMoreI6 = 2131427487;
    public static final int textViewHelpAboutMoreT1 = 2131427476;
    public static final int textViewHelpAboutMoreT2 = 2131427478;
    public static final int textViewHelpAboutMoreT3 = 2131427480;
    public static final int textViewHelpAboutMoreT4 = 2131427482;
    public static final int textViewHelpAboutMoreT5 = 2131427484;
    public static final int textViewHelpAboutMoreT6 = 2131427486;
    public static final int textViewInforFeedBackAboutMore1 = 2131427464;
    public static final int textViewName = 2131427411;
    public static final int textViewPicQuality = 2131427606;
    public static final int textViewSorryNotFound = 2131427678;
    public static final int textView_frequency = 2131427601;
    public static final int textViewloadfailed = 2131427498;
    public static final int textViewloadfailedRecomment = 2131427666;
    public static final int textpush = 2131427609;
    public static final int textview_notify_reset_network = 2131427502;
    /**
     * The network fields fill 2131427499 to 2131427506: textview_notify_set_network,
     * buttonRefresh, LinearLayoutSetNetButtons, textview_notify_reset_network, TextViewWifi,
     * buttonSetWifi, buttonSetGprs, TextViewGprs.
     */
    public static final int textview_notify_set_network = 2131427499;
    public static final int theme = 2131427710;
    public static final int themeSet = 2131427517;
    public static final int themeSetInner = 2131427527;
    public static final int theme_btn = 2131427751;
    public static final int theme_btns = 2131427737;
    public static final int theme_del = 2131427740;
    public static final int theme_detail_titleBar = 2131427738;
    public static final int theme_title = 2131427750;
    public static final int themelocallist = 2131427721;
    public static final int thmelist = 2131427723;
    public static final int time = 2131427379;
    public static final int timePicker = 2131427752;
    /**
     * The time-picker fields run increment 2131427632, timepicker_input 2131427633, decrement
     * 2131427634, so the input field sits between the two step fields.
     */
    public static final int timepicker_input = 2131427633;
    public static final int title = 2131427353;
    public static final int title_left = 2131427638;
    public static final int top = 2131427330;
    public static final int txtDialogMessage = 2131427430;
    public static final int txtDialogTitle = 2131427429;
    public static final int txtOAuthCallbackTitle = 2131427636;
    public static final int txtSortItemName = 2131427706;
    public static final int txtTitleBarTitle = 2131427753;
    public static final int txtToast = 2131427624;
    public static final int uninstall_icon = 2131427368;
    /**
     * The update_notification fields run imageView 2131427625, progress 2131427626, fileName
     * 2131427627, rate 2131427628.
     */
    public static final int update_notification_fileName = 2131427627;
    public static final int update_notification_imageView = 2131427625;
    public static final int update_notification_progress = 2131427626;
    public static final int update_notification_rate = 2131427628;
    public static final int up = 2131427334;
    public static final int vertical = 2131427328;
    public static final int viewGroup = 2131427772;
    public static final int wallpaper = 2131427735;
    public static final int web = 2131427776;
    public static final int webviewOAuth = 2131427639;
    public static final int welcome_container = 2131427707;
    public static final int widget_advert = 2131427777;
    public static final int widget_advert_icon = 2131427778;
    public static final int widget_advert_name = 2131427779;
    /**
     * The widget_clear fields run memory 2131427780, progress, progress_text, name 2131427783.
     * widget_advert and its two fields take the three values just before them.
     */
    public static final int widget_clear_memory = 2131427780;
    public static final int widget_clear_name = 2131427783;
    public static final int widget_clear_progress = 2131427781;
    public static final int widget_clear_progress_text = 2131427782;
    /**
     * The widget_clock fields run time 2131427784, hour_first, hour_second, minute_first,
     * minute_second, format, date, date_chinese, week 2131427792.
     */
    public static final int widget_clock_date = 2131427790;
    public static final int widget_clock_date_chinese = 2131427791;
    public static final int widget_clock_format = 2131427789;
    public static final int widget_clock_hour_first = 2131427785;
    public static final int widget_clock_hour_second = 2131427786;
    public static final int widget_clock_minute_first = 2131427787;
    public static final int widget_clock_minute_second = 2131427788;
    public static final int widget_clock_time = 2131427784;
    public static final int widget_clock_week = 2131427792;
    /**
     * The search-widget values run widget_search_open 2131427793, editTextRelative 2131427794,
     * widget_search_editText 2131427795, widget_search_button 2131427796, so a field without the
     * widget_ prefix sits inside the run.
     */
    public static final int widget_search_button = 2131427796;
    public static final int widget_search_editText = 2131427795;
    public static final int widget_search_open = 2131427793;
    /**
     * Each widget_switch field is followed by its icon field. The switch for item k, in the order
     * wifi, data, gps, brightness, sound, is 2131427797 + 2k, and its icon is one higher. For
     * example, gps is k = 2, which gives 2131427801 and icon 2131427802.
     */
    public static final int widget_switch_brightness = 2131427803;
    public static final int widget_switch_data = 2131427799;
    public static final int widget_switch_gps = 2131427801;
    public static final int widget_switch_icon_brightness = 2131427804;
    public static final int widget_switch_icon_data = 2131427800;
    public static final int widget_switch_icon_gps = 2131427802;
    public static final int widget_switch_icon_sound = 2131427806;
    public static final int widget_switch_icon_wifi = 2131427798;
    public static final int widget_switch_sound = 2131427805;
    public static final int widget_switch_wifi = 2131427797;
    /**
     * drag_layer 2131427566, workspace 2131427567, stub_drawer 2131427568, all_apps_view
     * 2131427569 and drawer_toolbar 2131427570 run in that order, directly before btn_rab.
     */
    public static final int workspace = 2131427567;
    public static final int wrapper2 = 2131427510;
    public static final int wrapper3 = 2131427545;
    public static final int wrapperColorBar = 2131427402;
    public static final int wrapperDemo1 = 2131427508;
    /**
     * zone_copy_to_hone (2131427447) and zone_delete (2131427448) are adjacent, between
     * left_title_text and relativeLayoutDownloadAddr.
     */
    public static final int zone_copy_to_hone = 2131427447;
    public static final int zone_delete = 2131427448;
}
