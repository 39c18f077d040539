/*
 * Gives names to fixed int values so other code can refer to a value by name instead of repeating
 * the hex literal. There are no methods, no mutable state and no call order to follow: every field
 * is static final with a constant initializer, so each value is fixed when the code is compiled
 * and never changes at run time. Nearly all values share the upper half 0x7f0b and differ only in
 * their low 16 bits, while three use 0x0101 instead. Fields appear sorted by name in
 * character-code order, capitals ahead of lower case, and that order has no effect on any value.
 */
package unnamed;

/**
 * The class is final, so it cannot be extended, and it declares no constructor, so Java supplies a
 * public no-argument one; an instance would carry no data, since every member is static and is
 * read through the class name.
 */
public final class ViewIds2 {
	/**
	 * Each field here is a compile-time constant, so javac copies its value into every class that
	 * reads it; changing a literal in this file leaves already compiled callers holding the old
	 * number until they are rebuilt too. Worked value: 0x7f0b0030 is 2131427328 + 48 = 2131427376.
	 * With a top byte of 0x7f, every 0x7f0b value stays below Integer.MAX_VALUE (2147483647) and
	 * so is positive.
	 */
	public static final int Button_Ok_App = 0x7f0b0030;
	/**
	 * The value is one above SelectAll's 0x7f0b01e1; sorting by name places the two fields far
	 * apart even though their numbers are adjacent, so neighbours have to be found by value, not
	 * by position in the file.
	 */
	public static final int CancelSelAll = 0x7f0b01e2 ;
	public static final int ImageViewDelete = 0x7f0b00d3 ;
	public static final int ImageViewDown = 0x7f0b00cd ;
	public static final int ImageViewLineAutoSet =  0x7f0b0045 ;
	public static final int ImageViewLineFive = 0x7f0b0124 ;
	public static final int ImageViewLineFour = 0x7f0b0122 ;
	/**
	 * The ImageViewLine fields are not evenly spaced: One is 0x010f, Two 0x011b, Three 0x011d,
	 * Four 0x0122, Five 0x0124 and Six 0x0126 in the low half, so no member of the series can be
	 * reached from another by adding a fixed step; each value has to be taken from its own field.
	 */
	public static final int ImageViewLineOne = 0x7f0b010f ;
	public static final int ImageViewLineOneKeySetWallPaper = 0x7f0b0114 ;
	public static final int ImageViewLineSix = 0x7f0b0126 ;
	public static final int ImageViewLineThree = 0x7f0b011d ;
	public static final int ImageViewLineTwo = 0x7f0b011b ;
	public static final int ImageViewLinepush = 0x7f0b0117 ;
	public static final int ImageViewPreview = 0x7f0b00cb ;
	public static final int ImageViewShare = 0x7f0b00d0 ;
	public static final int ImageViewThemeSetInner = 0x7f0b00c8 ;
	public static final int ImageViewWallPaperSetInner = 0x7f0b00c5 ;
	/**
	 * LAB (0x0008) starts a contiguous run with RAB 0x0009, LAB2 0x000a, RAB2 0x000b, MAB 0x000c
	 * and TAG_PREVIEW 0x000d, directly above the eight direction names that hold 0x0000 through
	 * 0x0007.
	 */
	public static final int LAB = 0x7f0b0008 ;
	public static final int LAB2 = 0x7f0b000a ;
	public static final int LinearLayoutLogos = 0x7f0b00a8 ;
	public static final int LinearLayoutRefreshButtons = 0x7f0b014f ;
	public static final int LinearLayoutSetNetButtons = 0x7f0b00ad ;
	public static final int MAB = 0x7f0b000c ;
	/**
	 * Java names are case sensitive, so NoDataText (low half 0x0081) and nodatatext (0x00ba,
	 * further down) are two separate fields with different values; picking the wrong spelling
	 * compiles without complaint and yields the other number.
	 */
	public static final int NoDataPic = 0x7f0b0080 ;
	public static final int NoDataText = 0x7f0b0081 ;
	public static final int OneKeySetWallPaper = 0x7f0b0113 ;
	/**
	 * Preview (0x7f0b00ca) and the lower-case preview (0x7f0b01a4) are likewise distinct fields;
	 * nothing in the language links them, and ImageViewPreview and TextViewPreview sit next to
	 * Preview at 0x00cb and 0x00cc, not next to preview.
	 */
	public static final int Preview = 0x7f0b00ca ;
	public static final int RAB = 0x7f0b0009 ;
	public static final int RAB2 = 0x7f0b000b ;
	public static final int RelativeLayoutDownloadnAddress = 0x7f0b007a ;
	public static final int RelativeLayoutLogos = 0x7f0b00a7 ;
	public static final int ScrollLayout1 = 0x7f0b00e5 ;
	public static final int SelectAll = 0x7f0b01e1 ;
	public static final int Specialtabbar = 0x7f0b00c3 ;
	public static final int TAG_PREVIEW = 0x7f0b000d ;
	public static final int TextViewDelete = 0x7f0b00d4 ;
	public static final int TextViewDown = 0x7f0b00ce ;
	public static final int TextViewGprs = 0x7f0b00b2 ;
	public static final int TextViewPreview = 0x7f0b00cc ;
	public static final int TextViewShare = 0x7f0b00d1 ;
	public static final int TextViewSort = 0x7f0b01b4 ;
	public static final int TextViewThemeSetInner = 0x7f0b00c9 ;
	public static final int TextViewWallPaperSetInner = 0x7f0b00c6 ;
	public static final int TextViewWifi = 0x7f0b00af ;
	
	/**
	 * The Theme fields form the run 0x0192 to 0x0196, but in a different order from their names:
	 * Title 0x0192, Description 0x0193, Icon 0x0194, Apply 0x0195, Search 0x0196. Blank lines in
	 * this file only separate groups of declarations and change no value.
	 */
	public static final int ThemeApply = 0x7f0b0195 ;
	public static final int ThemeDescription = 0x7f0b0193 ;
	public static final int ThemeIcon = 0x7f0b0194 ;
	public static final int ThemeSearch = 0x7f0b0196 ;
	public static final int ThemeSetUpText = 0x7f0b00c2 ;
	public static final int ThemeSetUp_btn = 0x7f0b00c1 ;
	public static final int ThemeTitle = 0x7f0b0192 ;
	
	/**
	 * The wall-paper and theme set-up values interleave across the two halves of the file:
	 * WallPaperSet 0x00bb, WallPaperSet_btn 0x00bc, themeSet 0x00bd in the lower-case section,
	 * WallPaperSetUp 0x00be, WallPaperSetUp_btn 0x00bf, WallPaperSetUpText 0x00c0, then
	 * ThemeSetUp_btn 0x00c1 and ThemeSetUpText 0x00c2. A numeric neighbour can therefore sit
	 * hundreds of declarations away.
	 */
	public static final int WallPaperSet = 0x7f0b00bb ;
	public static final int WallPaperSetInner = 0x7f0b00c4 ;
	public static final int WallPaperSetUp = 0x7f0b00be ;
	public static final int WallPaperSetUpText = 0x7f0b00c0 ;
	public static final int WallPaperSetUp_btn = 0x7f0b00bf ;
	public static final int WallPaperSet_btn = 0x7f0b00bc ;
	
	public static final int aboutMore = 0x7f0b000e ;
	/**
	 * One of the three fields whose upper half is 0x0101 rather than 0x7f0b; with dialogMessage at
	 * 0x01010000 and myBar at 0x01010001 they take the low offsets 0, 1 and 2. In decimal this
	 * value is 16777216 + 65536 + 2 = 16842754, far below the 0x7f0b values, so a range check must
	 * not assume every field here lies at or above 0x7f0b0000.
	 */
	public static final int actualValue = 0x01010002 ;
	
	/**
	 * The all_application names fill 0x0029 to 0x002e: progressbar 0x0029, footer_button 0x002a,
	 * list_item 0x002b (declared further down), icon 0x002c, check 0x002d and text 0x002e, so name
	 * order and number order disagree inside this block.
	 */
	public static final int all_application_check =  0x7f0b002d ;
	public static final int all_application_icon = 0x7f0b002c ;
	public static final int all_application_text = 0x7f0b002e ;
	public static final int all_applications_footer_button = 0x7f0b002a ;
	public static final int all_applications_progressbar = 0x7f0b0029 ;
	public static final int all_apps_view = 0x7f0b00f1 ;
	public static final int apps_list_item = 0x7f0b0025 ;
	public static final int apps_list_item_container = 0x7f0b0016 ;
	public static final int arrow_down = 0x7f0b0149 ;
	public static final int arrow_up = 0x7f0b0146 ;
	
	public static final int articles_count = 0x7f0b0139 ;
	public static final int author = 0x7f0b01a2 ;
	public static final int auto_change_switch = 0x7f0b0038 ;
	public static final int auto_change_time_select = 0x7f0b0032 ;
	public static final int auto_change_time_setting = 0x7f0b003d ;
	public static final int belsel = 0x7f0b010b ;
	public static final int biggallery = 0x7f0b0057 ;
	public static final int bottom = 0x7f0b0003 ;
	/**
	 * The six bar-button fields are consecutive, 0x004b for Button0 up to 0x0050 for Button5, so
	 * ButtonN equals btnBelleBarButton0 + N for N from 0 to 5; for example Button3 is 0x004b + 3 =
	 * 0x004e. The language does not keep this spacing; it holds only while each literal is written
	 * this way.
	 */
	public static final int btnBelleBarButton0 = 0x7f0b004b ;
	public static final int btnBelleBarButton1 = 0x7f0b004c ;
	public static final int btnBelleBarButton2 = 0x7f0b004d ;
	public static final int btnBelleBarButton3 = 0x7f0b004e ;
	public static final int btnBelleBarButton4 = 0x7f0b004f ;
	public static final int btnBelleBarButton5 = 0x7f0b0050 ;
	public static final int btnShowTitle = 0x7f0b010a ;
	public static final int btnTabBarButton = 0x7f0b0188 ;
	public static final int btnTitleBarCancle = 0x7f0b01b5 ;
	public static final int btnTitleBarConfirm = 0x7f0b01ad ;
	public static final int btnTitleBarDelete = 0x7f0b01b7 ;
	public static final int btnTitleBarDetail = 0x7f0b01b9 ;
	public static final int btnTitleBarEdit = 0x7f0b01ae ;
	/**
	 * This value, 0x0135, lies far from the other btnTitleBar fields, which fall between 0x01ac
	 * and 0x01b9; its numeric neighbours are txtOAuthCallbackTitle at 0x0134 and title_left at
	 * 0x0136.
	 */
	public static final int btnTitleBarLargePicBack = 0x7f0b0135 ;
	public static final int btnTitleBarLargePicToHome = 0x7f0b01ac ;
	public static final int btnTitleBarRefresh = 0x7f0b01af ;
	public static final int btnTitleBarSearch = 0x7f0b01b6 ;
	public static final int btnTitleBarsort = 0x7f0b01b1 ;
	public static final int btn_discover = 0x7f0b017d ;
	public static final int btn_home = 0x7f0b017c ;
	/**
	 * The lower-case btn_ letter fields are not a fixed distance from LAB, RAB and MAB: btn_rab is
	 * 0x00f3, btn_rab2 0x00f4, btn_mab 0x00f5, btn_lab2 0x00f6 and btn_lab 0x00f7. The gap from
	 * LAB (0x0008) to btn_lab is 0xef, but from RAB (0x0009) to btn_rab it is 0xea.
	 */
	public static final int btn_lab = 0x7f0b00f7 ;
	public static final int btn_lab2 = 0x7f0b00f6 ;
	public static final int btn_local = 0x7f0b0185 ;
	public static final int btn_mab = 0x7f0b00f5 ;
	public static final int btn_manage = 0x7f0b0183 ;
	public static final int btn_online = 0x7f0b0187 ;
	public static final int btn_rab = 0x7f0b00f3 ;
	public static final int btn_rab2 = 0x7f0b00f4 ;
	public static final int btn_scroll_left = 0x7f0b00f8 ;
	public static final int btn_scroll_right = 0x7f0b00f9 ;
	public static final int btn_search = 0x7f0b0181 ;
	public static final int btn_set = 0x7f0b019b ;
	public static final int btn_theme = 0x7f0b017f ;
	public static final int btn_wallpaper = 0x7f0b0198 ;
	
	public static final int btnserachmore = 0x7f0b015f ;
	public static final int buttonClearEditText = 0x7f0b015c ;
	public static final int buttonLoadMainApp = 0x7f0b005a ;
	public static final int buttonLoadMainApp2 = 0x7f0b0059 ;
	public static final int buttonLoadmore = 0x7f0b00ff ;
	public static final int buttonLogout = 0x7f0b0055 ;
	public static final int buttonRefresh = 0x7f0b00ac ;
	public static final int buttonSelect = 0x7f0b005d ;
	public static final int buttonSet = 0x7f0b005e ;
	public static final int buttonSetGprs = 0x7f0b00b1 ;
	public static final int buttonSetNetwork = 0x7f0b0191 ;
	public static final int buttonSetWifi = 0x7f0b00b0 ;
	public static final int cancel_button = 0x7f0b001f ;
	public static final int cancel_main = 0x7f0b0140 ;
	/**
	 * The ccm_ fields fill 0x0068 to 0x006f with no gap: item_icon 0x0068, item_text 0x0069,
	 * item_new_tip 0x006a, item_right_top 0x006b, item_right_bottom 0x006c, item_top_left 0x006d,
	 * item_top_right 0x006e and header_text 0x006f.
	 */
	public static final int ccm_header_text = 0x7f0b006f ;
	public static final int ccm_item_icon = 0x7f0b0068 ;
	public static final int ccm_item_new_tip = 0x7f0b006a ;
	public static final int ccm_item_right_bottom = 0x7f0b006c ;
	public static final int ccm_item_right_top = 0x7f0b006b ;
	public static final int ccm_item_text = 0x7f0b0069 ;
	public static final int ccm_item_top_left = 0x7f0b006d ;
	public static final int ccm_item_top_right = 0x7f0b006e ;
	public static final int checkAll = 0x7f0b002f ;
	public static final int checkBoxAutoChangeEnable = 0x7f0b003b ;
	public static final int checkBoxBlog = 0x7f0b0051 ;
	public static final int chooserbiggridview = 0x7f0b01bd ;
	public static final int choosersmallview = 0x7f0b01be ;
	public static final int classfi_view = 0x7f0b00a4 ;
	public static final int colorSelectBar = 0x7f0b0048 ;
	public static final int container = 0x7f0b018d ;
	public static final int containerBody = 0x7f0b0108 ;
	public static final int content = 0x7f0b0020 ;
	public static final int counter = 0x7f0b0018 ;
	public static final int create_auto_change = 0x7f0b0042 ;
	public static final int decrement = 0x7f0b0132 ;
	public static final int delete = 0x7f0b00d2 ;
	public static final int delete_zone = 0x7f0b00fd ;
	public static final int des1 = 0x7f0b0060 ;
	public static final int des2 = 0x7f0b0063 ;
	public static final int description = 0x7f0b0031 ;
	public static final int desktop_indicator = 0x7f0b00fc ;
	public static final int detailIcon = 0x7f0b00da ;
	/**
	 * Three similarly spelled names hold unrelated values: dialogMessage is 0x01010000,
	 * dialog_message 0x7f0b001a and txtDialogMessage 0x7f0b0066. Choosing among them by spelling
	 * alone can silently give the wrong number, since all are plain ints and the compiler cannot
	 * tell them apart.
	 */
	public static final int dialogMessage = 0x01010000 ;
	public static final int dialog_message = 0x7f0b001a ;
	/**
	 * dialog_progress, dialog_progress_percent and dialog_progress_number run 0x001b, 0x001c,
	 * 0x001d, so percent comes before number numerically although number sorts first by name.
	 */
	public static final int dialog_progress = 0x7f0b001b ;
	public static final int dialog_progress_number = 0x7f0b001d ;
	public static final int dialog_progress_percent = 0x7f0b001c ;
	public static final int discover = 0x7f0b0082 ;
	public static final int dissmissbutton = 0x7f0b00d8 ;
	public static final int dissmisscolorbar = 0x7f0b0150 ;
	public static final int dloadaddr = 0x7f0b007d ;
	public static final int dockbar = 0x7f0b00fa ;
	public static final int dot_normal = 0x7f0b01df ;
	public static final int dot_selected = 0x7f0b01e0 ;
	public static final int down = 0x7f0b0007 ;
	public static final int download = 0x7f0b01a1 ;
	public static final int downloadAddr = 0x7f0b007b ;
	public static final int download_progress = 0x7f0b00e0 ;
	public static final int downloadfailednotify = 0x7f0b00d6 ;
	public static final int downloadnotify = 0x7f0b00d5 ;
	public static final int drag_layer = 0x7f0b00ee ;
	public static final int drawer_indicator = 0x7f0b00fe ;
	public static final int drawer_toolbar = 0x7f0b00f2 ;
	public static final int editText = 0x7f0b0177 ;
	public static final int editTextFeedbackAboutMore = 0x7f0b0085 ;
	public static final int editTextFeedbackContact = 0x7f0b0087 ;
	public static final int editTextRelative = 0x7f0b01d2 ;
	public static final int editTextSearch = 0x7f0b015b ;
	public static final int edit_name = 0x7f0b0154 ;
	public static final int endfooter = 0x7f0b018a ;
	public static final int exitapp = 0x7f0b01e3 ;
	public static final int fail = 0x7f0b0190 ;
	public static final int feedback = 0x7f0b01e4 ;
	public static final int filefrom = 0x7f0b00de ;
	public static final int filefroms = 0x7f0b00dd ;
	public static final int filesize = 0x7f0b0142 ;
	public static final int folder_close = 0x7f0b0102 ;
	public static final int folder_content = 0x7f0b0103 ;
	public static final int foot = 0x7f0b018e ;
	public static final int footer = 0x7f0b018f ;
	public static final int frameLayoutSort = 0x7f0b01b0 ;
	public static final int frame_container = 0x7f0b018c ;
	public static final int go_main = 0x7f0b0141 ;
	public static final int gridViewItems = 0x7f0b008b ;
	public static final int gridview = 0x7f0b0156 ;
	public static final int group_name = 0x7f0b0155 ;
	public static final int guidePages = 0x7f0b01ba ;
	public static final int header = 0x7f0b0070 ;
	public static final int helpMore = 0x7f0b0092 ;
	public static final int hide_button = 0x7f0b001e ;
	public static final int home = 0x7f0b00a1 ;
	public static final int home_feedback = 0x7f0b00a5 ;
	public static final int horizontal = 0x7f0b0001 ;
	public static final int hot1 = 0x7f0b0061 ;
	public static final int hot2 = 0x7f0b0064 ;
	public static final int hotest = 0x7f0b01b3 ;
	public static final int hotword_area = 0x7f0b0161 ;
	public static final int icon = 0x7f0b0017 ;
	public static final int icon_bg = 0x7f0b0026 ;
	public static final int imageSharePreview = 0x7f0b0176 ;
	public static final int imageView = 0x7f0b0162 ;
	/**
	 * Numbered names do not imply consecutive values: imageView1 is 0x000f and imageView2 is
	 * 0x0013, four apart, with textViewAppName, textViewAppVersion and textViewAppBanner taking
	 * 0x0010 to 0x0012 between them.
	 */
	public static final int imageView1 = 0x7f0b000f ;
	public static final int imageView2 = 0x7f0b0013 ;
	public static final int imageViewAutoChangeSetting = 0x7f0b003f ;
	public static final int imageViewBlog = 0x7f0b0052 ;
	public static final int imageViewSearchResultNotFound = 0x7f0b015d ;
	public static final int image_check = 0x7f0b0034 ;
	public static final int image_item = 0x7f0b00b3 ;
	public static final int image_left = 0x7f0b005f ;
	public static final int image_right = 0x7f0b0062 ;
	public static final int imagegridview = 0x7f0b014d ;
	public static final int img = 0x7f0b0021 ;
	public static final int imgFailedSmile = 0x7f0b0151 ;
	public static final int imgFailedSmile1 = 0x7f0b00a9 ;
	public static final int imgGridLeft = 0x7f0b008c ;
	public static final int imgGridMiddle = 0x7f0b008e ;
	public static final int imgGridRight = 0x7f0b0090 ;
	public static final int imgSortBack = 0x7f0b0178 ;
	public static final int imgSortItem = 0x7f0b0179 ;
	public static final int img_gallery = 0x7f0b00b5 ;
	public static final int increment = 0x7f0b0130 ;
	public static final int informationnotify = 0x7f0b00d7 ;
	public static final int largegridview = 0x7f0b00e2 ;
	public static final int lastest = 0x7f0b01b2 ;
	public static final int layoutShare = 0x7f0b0083 ;
	public static final int layoutchooser = 0x7f0b0056 ;
	public static final int layoutpadding = 0x7f0b005b ;
	public static final int left = 0x7f0b0004 ;
	public static final int left_title_text = 0x7f0b0076 ;
	public static final int left_unchecked = 0x7f0b008d ;
	public static final int line = 0x7f0b00db ;
	public static final int linearLayout1 = 0x7f0b0084 ;
	public static final int linearLayout2 = 0x7f0b01bb ;
	public static final int linearLayoutBottom = 0x7f0b0047 ;
	public static final int linearLayoutDetail = 0x7f0b01b8 ;
	public static final int linearLayoutLargePicBack = 0x7f0b01aa ;
	public static final int linearLayoutLargePicBackToHome = 0x7f0b01ab ;
	/**
	 * The one-key values here run relativeLayoutOneKeySet 0x013c, linearLayoutOneKey 0x013d,
	 * one_key_set 0x013e, while OneKeySetWallPaper 0x0113 and ImageViewLineOneKeySetWallPaper
	 * 0x0114 belong to a separate run near the top of the file.
	 */
	public static final int linearLayoutOneKey = 0x7f0b013d ;
	public static final int linearLayoutPicQualityBottom = 0x7f0b0145 ;
	public static final int linearLayoutPicQualityTitle = 0x7f0b0143 ;
	public static final int linearLayoutTitle = 0x7f0b0044 ;
	public static final int linearLayoutmore = 0x7f0b0037 ;
	public static final int listView = 0x7f0b0067 ;
	public static final int listViewAutoSet = 0x7f0b0046 ;
	public static final int listViewPicQuality = 0x7f0b0144 ;
	public static final int list_item = 0x7f0b002b ;
	public static final int listviewBlog = 0x7f0b0089 ;
	public static final int ll = 0x7f0b01a0 ;
	public static final int llNearbyHead = 0x7f0b010d ;
	public static final int llOAuthCallbackTitle = 0x7f0b0133 ;
	public static final int llayout = 0x7f0b00e9 ;
	public static final int loading_large_pic = 0x7f0b00b8 ;
	public static final int loading_logo = 0x7f0b0104 ;
	public static final int loading_msg = 0x7f0b0106 ;
	public static final int loading_progress = 0x7f0b0105 ;
	public static final int loadmorenotify = 0x7f0b0107 ;
	public static final int local = 0x7f0b0184 ;
	public static final int logo = 0x7f0b00a6 ;
	public static final int mainSplash = 0x7f0b010c ;
	public static final int mainTabBar = 0x7f0b0109 ;
	public static final int mainTitleBar = 0x7f0b00b7 ;
	public static final int manage = 0x7f0b0182 ;
	public static final int manager_grid = 0x7f0b007f ;
	public static final int manager_relativelayout = 0x7f0b007e ;
	public static final int message = 0x7f0b0022 ;
	public static final int middle_unchecked = 0x7f0b008f ;
	public static final int mini_content = 0x7f0b00fb ;
	public static final int more_about = 0x7f0b0127 ;
	public static final int more_autoplay = 0x7f0b010e ;
	public static final int more_clearcache = 0x7f0b011c ;
	public static final int more_downloadaddr = 0x7f0b0121 ;
	public static final int more_feedback = 0x7f0b0125 ;
	public static final int more_frequency = 0x7f0b0110 ;
	public static final int more_frequency_line = 0x7f0b0112 ;
	public static final int more_help = 0x7f0b0123 ;
	public static final int more_picQuality = 0x7f0b0115 ;
	public static final int more_push = 0x7f0b0118 ;
	public static final int more_update = 0x7f0b011e ;
	public static final int more_update_text = 0x7f0b011f ;
	public static final int moreviewScrollView = 0x7f0b0093 ;
	public static final int multi_picker_list_item_name = 0x7f0b0101 ;
	/**
	 * Sits at 0x01010001, between dialogMessage and actualValue under the same 0x0101 upper half;
	 * in decimal that is 16842753.
	 */
	public static final int myBar = 0x01010001 ;
	public static final int name = 0x7f0b0027 ;
	public static final int negativeButton = 0x7f0b0024 ;
	public static final int neutralButton = 0x7f0b0035 ;
	public static final int newimage = 0x7f0b0120 ;
	public static final int nodatatext = 0x7f0b00ba ;
	public static final int offline_down_pb = 0x7f0b013b ;
	public static final int offline_down_pic = 0x7f0b0138 ;
	public static final int offline_down_text = 0x7f0b013a ;
	public static final int one_key_set = 0x7f0b013e ;
	public static final int online = 0x7f0b0186 ;
	public static final int pic = 0x7f0b013f ;
	public static final int picicon = 0x7f0b00b9 ;
	public static final int pick_activity = 0x7f0b0072 ;
	public static final int pick_icon = 0x7f0b0071 ;
	public static final int picsize = 0x7f0b00dc ;
	public static final int point_container = 0x7f0b00a3 ;
	public static final int positiveButton = 0x7f0b0023 ;
	public static final int poster = 0x7f0b00a2 ;
	public static final int pre_left = 0x7f0b019d ;
	public static final int pre_right = 0x7f0b019e ;
	public static final int preview = 0x7f0b01a4 ;
	/**
	 * The preview fields skip 4 and 5 in their names, and their numbers do not follow the digits:
	 * preview0 0x00e3, preview1 0x00e6, preview2 0x00e7, preview3 0x00e8, then preview8 0x00ea,
	 * preview7 0x00eb and preview6 0x00ec, counting down. previewbg takes 0x00e4 between preview0
	 * and preview1, so no index formula reaches these values.
	 */
	public static final int preview0 = 0x7f0b00e3 ;
	public static final int preview1 = 0x7f0b00e6 ;
	public static final int preview2 = 0x7f0b00e7 ;
	public static final int preview3 = 0x7f0b00e8 ;
	public static final int preview6 = 0x7f0b00ec ;
	public static final int preview7 = 0x7f0b00eb ;
	public static final int preview8 = 0x7f0b00ea ;
	public static final int previewbg = 0x7f0b00e4 ;
	public static final int previews = 0x7f0b01a3 ;
	public static final int progress = 0x7f0b00df ;
	public static final int progressBarFeedBackAboutMore = 0x7f0b008a ;
	public static final int progressBarload = 0x7f0b014e ;
	public static final int progressText = 0x7f0b00e1 ;
	public static final int progressbar = 0x7f0b01bf ;
	public static final int progressload = 0x7f0b019f ;
	public static final int quickaction = 0x7f0b0148 ;
	public static final int quickaction_icon = 0x7f0b014a ;
	public static final int quickaction_text = 0x7f0b014b ;
	public static final int relativeLayout1 = 0x7f0b0015 ;
	public static final int relativeLayoutAutochangeMore = 0x7f0b0036 ;
	public static final int relativeLayoutDownloadAddr = 0x7f0b0079 ;
	public static final int relativeLayoutMain = 0x7f0b014c ;
	public static final int relativeLayoutOneKeySet = 0x7f0b013c ;
	public static final int relativeLayoutdivider = 0x7f0b003c ;
	public static final int relativeLayoutdivider2 = 0x7f0b0041 ;
	public static final int resolution = 0x7f0b012e ;
	public static final int restartImage = 0x7f0b0153 ;
	public static final int right = 0x7f0b0005 ;
	public static final int right_unchecked = 0x7f0b0091 ;
	public static final int samllgallery = 0x7f0b005c ;
	public static final int san = 0x7f0b0049 ;
	public static final int screen = 0x7f0b0075 ;
	public static final int screen_delete = 0x7f0b015a ;
	public static final int screen_home = 0x7f0b0159 ;
	public static final int screen_item = 0x7f0b0157 ;
	public static final int screen_preview = 0x7f0b0158 ;
	public static final int scroll = 0x7f0b0147 ;
	public static final int scrollViewAll = 0x7f0b00a0 ;
	public static final int search = 0x7f0b0180 ;
	public static final int searchbar = 0x7f0b0160 ;
	public static final int selected = 0x7f0b01a5 ;
	public static final int setpush = 0x7f0b011a ;
	public static final int settheme = 0x7f0b00ed ;
	public static final int settings_about_appName = 0x7f0b0165 ;
	public static final int settings_about_banner = 0x7f0b0167 ;
	public static final int settings_about_copyright = 0x7f0b0169 ;
	public static final int settings_about_logo1 = 0x7f0b0164 ;
	public static final int settings_about_logo2 = 0x7f0b0168 ;
	public static final int settings_about_version = 0x7f0b0166 ;
	/**
	 * The settings_feedback fields fill 0x016a to 0x0170 in this order: titleBar, linearLayout1,
	 * edittext_feedback, text_contact, edittext_contact, text_submitting, progressBar; the
	 * settings_titleBar fields continue straight on from 0x0171 (title) to 0x0175
	 * (confirm_button).
	 */
	public static final int settings_feedback_edittext_contact = 0x7f0b016e ;
	public static final int settings_feedback_edittext_feedback = 0x7f0b016c ;
	public static final int settings_feedback_linearLayout1 = 0x7f0b016b ;
	public static final int settings_feedback_progressBar = 0x7f0b0170 ;
	public static final int settings_feedback_text_contact = 0x7f0b016d ;
	public static final int settings_feedback_text_submitting = 0x7f0b016f ;
	public static final int settings_feedback_titleBar = 0x7f0b016a ;
	public static final int settings_titleBar = 0x7f0b0163 ;
	public static final int settings_titleBar_confirm_button = 0x7f0b0175 ;
	public static final int settings_titleBar_iconBack_button = 0x7f0b0174 ;
	public static final int settings_titleBar_leftImageView = 0x7f0b0172 ;
	public static final int settings_titleBar_rightImageView = 0x7f0b0173 ;
	public static final int settings_titleBar_title = 0x7f0b0171 ;
	public static final int share = 0x7f0b00cf ;
	public static final int shirtcut_label = 0x7f0b0073 ;
	public static final int shirtcut_ok = 0x7f0b0074 ;
	public static final int size = 0x7f0b012f ;
	public static final int source = 0x7f0b012d ;
	public static final int state = 0x7f0b003a ;
	public static final int stub_drawer = 0x7f0b00f0 ;
	public static final int text = 0x7f0b0100 ;
	public static final int textView1 = 0x7f0b0086 ;
	public static final int textViewAccount = 0x7f0b0054 ;
	public static final int textViewAppBanner = 0x7f0b0012 ;
	public static final int textViewAppName = 0x7f0b0010 ;
	public static final int textViewAppVersion = 0x7f0b0011 ;
	public static final int textViewAutoChangeEnable = 0x7f0b0039 ;
	public static final int textViewAutoChangeSetting = 0x7f0b003e ;
	public static final int textViewAutoChangeSettingValue =  0x7f0b0040 ;
	public static final int textViewAutoChangeValue = 0x7f0b0043 ;
	public static final int textViewChooserInfor = 0x7f0b0058 ;
	public static final int textViewCopyright = 0x7f0b0014 ;
	public static final int textViewDownloadAddr = 0x7f0b007c ;
	public static final int textViewHelpAboutMoreI1 = 0x7f0b0095 ;
	public static final int textViewHelpAboutMoreI2 = 0x7f0b0097 ;
	public static final int textViewHelpAboutMoreI3 = 0x7f0b0099 ;
	public static final int textViewHelpAboutMoreI4 = 0x7f0b009b ;
	public static final int textViewHelpAboutMoreI5 = 0x7f0b009d ;
	public static final int textViewHelpAboutMoreI6 = 0x7f0b009f ;
	public static final int textViewHelpAboutMoreT1 = 0x7f0b0094 ;
	public static final int textViewHelpAboutMoreT2 = 0x7f0b0096 ;
	public static final int textViewHelpAboutMoreT3 = 0x7f0b0098 ;
	public static final int textViewHelpAboutMoreT4 = 0x7f0b009a ;
	public static final int textViewHelpAboutMoreT5 = 0x7f0b009c ;
	public static final int textViewHelpAboutMoreT6 = 0x7f0b009e ;
	public static final int textViewInforFeedBackAboutMore1 = 0x7f0b0088 ;
	public static final int textViewName = 0x7f0b0053 ;
	public static final int textViewPicQuality = 0x7f0b0116 ;
	public static final int textViewSorryNotFound = 0x7f0b015e ;
	public static final int textView_frequency = 0x7f0b0111 ;
	public static final int textViewloadfailed = 0x7f0b00aa ;
	public static final int textViewloadfailedRecomment = 0x7f0b0152 ;
	public static final int textpush = 0x7f0b0119 ;
	public static final int textview_notify_reset_network = 0x7f0b00ae ;
	public static final int textview_notify_set_network = 0x7f0b00ab ;
	public static final int theme = 0x7f0b017e ;
	public static final int themeSet = 0x7f0b00bd ;
	public static final int themeSetInner = 0x7f0b00c7 ;
	public static final int theme_btn = 0x7f0b01a7 ;
	public static final int theme_btns = 0x7f0b0199 ;
	public static final int theme_del = 0x7f0b019c ;
	public static final int theme_detail_titleBar = 0x7f0b019a ;
	public static final int theme_title = 0x7f0b01a6 ;
	public static final int themelocallist = 0x7f0b0189 ;
	public static final int thmelist = 0x7f0b018b ;
	public static final int time = 0x7f0b0033 ;
	public static final int timePicker = 0x7f0b01a8 ;
	public static final int timepicker_input = 0x7f0b0131 ;
	public static final int title = 0x7f0b0019 ;
	public static final int title_left = 0x7f0b0136 ;
	public static final int top = 0x7f0b0002 ;
	public static final int txtDialogMessage = 0x7f0b0066 ;
	public static final int txtDialogTitle = 0x7f0b0065 ;
	public static final int txtOAuthCallbackTitle = 0x7f0b0134 ;
	public static final int txtSortItemName = 0x7f0b017a ;
	public static final int txtTitleBarTitle = 0x7f0b01a9 ;
	public static final int txtToast = 0x7f0b0128 ;
	public static final int uninstall_icon = 0x7f0b0028 ;
	public static final int up = 0x7f0b0006 ;
	/**
	 * The update_notification fields run 0x0129 to 0x012c as imageView, progress, fileName, rate,
	 * directly after txtToast at 0x0128.
	 */
	public static final int update_notification_fileName = 0x7f0b012b ;
	public static final int update_notification_imageView = 0x7f0b0129 ;
	public static final int update_notification_progress = 0x7f0b012a ;
	public static final int update_notification_rate = 0x7f0b012c ;
	/**
	 * The eight direction names hold the lowest offsets in the 0x7f0b block: vertical 0x0000,
	 * horizontal 0x0001, top 0x0002, bottom 0x0003, left 0x0004, right 0x0005, up 0x0006, down
	 * 0x0007. Sorting by name scatters them through the file, so vertical appears near the end
	 * although it has the smallest 0x7f0b value. Worked value: 0x7f0b0000 is 127 × 16777216 + 11 ×
	 * 65536 = 2131427328.
	 */
	public static final int vertical = 0x7f0b0000 ;
	public static final int viewGroup = 0x7f0b01bc ;
	public static final int wallpaper = 0x7f0b0197 ;
	public static final int web = 0x7f0b01c0 ;
	public static final int webviewOAuth = 0x7f0b0137 ;
	public static final int welcome_container = 0x7f0b017b ;
	public static final int widget_advert = 0x7f0b01c1 ;
	public static final int widget_advert_icon = 0x7f0b01c2 ;
	public static final int widget_advert_name = 0x7f0b01c3 ;
	public static final int widget_clear_memory = 0x7f0b01c4 ;
	public static final int widget_clear_name = 0x7f0b01c7 ;
	public static final int widget_clear_progress = 0x7f0b01c5 ;
	public static final int widget_clear_progress_text = 0x7f0b01c6 ;
	/**
	 * The clock fields follow widget_clock_time (0x01c8) one per step: hour_first 0x01c9,
	 * hour_second 0x01ca, minute_first 0x01cb, minute_second 0x01cc, then format 0x01cd, date
	 * 0x01ce, date_chinese 0x01cf and week 0x01d0.
	 */
	public static final int widget_clock_date = 0x7f0b01ce ;
	public static final int widget_clock_date_chinese = 0x7f0b01cf ;
	public static final int widget_clock_format = 0x7f0b01cd ;
	public static final int widget_clock_hour_first = 0x7f0b01c9 ;
	public static final int widget_clock_hour_second = 0x7f0b01ca ;
	public static final int widget_clock_minute_first = 0x7f0b01cb ;
	public static final int widget_clock_minute_second = 0x7f0b01cc ;
	public static final int widget_clock_time = 0x7f0b01c8 ;
	public static final int widget_clock_week = 0x7f0b01d0 ;
	public static final int widget_search_button = 0x7f0b01d4 ;
	public static final int widget_search_editText = 0x7f0b01d3 ;
	public static final int widget_search_open = 0x7f0b01d1 ;
	/**
	 * Each switch field is followed by its icon field at the next value: wifi 0x01d5 and icon_wifi
	 * 0x01d6, data 0x01d7 and 0x01d8, gps 0x01d9 and 0x01da, brightness 0x01db and 0x01dc, sound
	 * 0x01dd and 0x01de. So widget_switch_icon_X equals widget_switch_X + 1 for all five, a
	 * relation that holds only through these literals.
	 */
	public static final int widget_switch_brightness = 0x7f0b01db ;
	public static final int widget_switch_data = 0x7f0b01d7 ;
	public static final int widget_switch_gps = 0x7f0b01d9 ;
	public static final int widget_switch_icon_brightness = 0x7f0b01dc ;
	public static final int widget_switch_icon_data = 0x7f0b01d8 ;
	public static final int widget_switch_icon_gps = 0x7f0b01da ;
	public static final int widget_switch_icon_sound = 0x7f0b01de ;
	public static final int widget_switch_icon_wifi = 0x7f0b01d6 ;
	public static final int widget_switch_sound = 0x7f0b01dd ;
	public static final int widget_switch_wifi = 0x7f0b01d5 ;
	public static final int workspace = 0x7f0b00ef ;
	public static final int wrapper2 = 0x7f0b00b6 ;
	public static final int wrapper3 = 0x7f0b00d9 ;
	public static final int wrapperColorBar = 0x7f0b004a ;
	public static final int wrapperDemo1 = 0x7f0b00b4 ;
	/**
	 * javac accepts two static final fields with the same value, so nothing here stops a
	 * duplicate; because these are constant expressions, a switch statement whose case labels
	 * named two equal fields would then fail to compile with a duplicate label. The highest low
	 * half in use is 0x01e4, held by feedback, so a new field with a 0x7f0b value above it cannot
	 * collide with an existing one.
	 */
	public static final int zone_copy_to_hone = 0x7f0b0077 ;
	public static final int zone_delete = 0x7f0b0078 ;
}
