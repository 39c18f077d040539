/*
 * Hosts the wallpaper app's main screen: a tab bar, a title bar that hides itself after a delay,
 * and a body container whose fragments a FragmentSwitcher swaps by string tag. onCreate wires the
 * bars and the splash to one MessageDispatcher, clears cached image data, creates launcher
 * shortcuts on first run, and either leaves the splash up or, in auto-change mode, enters the main
 * UI at once through enterMainUi. Each tab has its own list in tabStacks, and the back key pops
 * the focused tab's list before it falls back to an exit dialog. onResume and onPause register and
 * unregister the network and picture-quality receivers, and updateNetworkSettings sets the global
 * thumbnail quality and network label from the connection type and the user's quality preference.
 */
package com.baidu.wallpaper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.android.launcher.MyLauncherSettings;
import com.baidu.common.ui.main.TabBar;
import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.search.SearchNoResultView;
import com.baidu.wallpaper.search.SearchView;
import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;
import com.baidu.wallpaper.ui.home.HomeActivity;
import com.baidu.wallpaper.ui.home.RecommendActivity;
import com.baidu.wallpaper.ui.main.Splash;
import com.baidu.wallpaper.ui.more.AboutView;
import com.baidu.wallpaper.ui.more.AutoChangeView;
import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaper.ui.more.HelpView;
import com.baidu.wallpaper.ui.more.MoreView;
import com.baidu.wallpaperex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.WallpaperDataManager;
import unnamed.HttpClient;
import unnamed.DownloadAddrFragment;
import unnamed.OneKeySetFragment;
import unnamed.WallpaperServiceHelper;
import unnamed.AppConfig;
import unnamed.ExitDialogUtils;
import unnamed.WallpaperImageLoader;
import unnamed.AppInfoProvider;
import unnamed.BaseActivity;
import unnamed.WallpaperDatabase;
import unnamed.BaseLinearLayoutView;
import unnamed.DeviceUuid;
import unnamed.DebugLog;
import unnamed.LauncherPrefs;
import unnamed.SettingsPrefs;
import unnamed.OptionMenuView;
import unnamed.MenuPopupWindow;
import unnamed.Analytics;
import unnamed.ThemeMainFragment;
import unnamed.DialogStrings;
import unnamed.UpdateChecker;
import unnamed.CommonUtils;
import unnamed.MainHandler;
import unnamed.HideViewRunnable;
import unnamed.AnimationVisibilityListener;
import unnamed.SetDefaultLauncherDialogRunnable;
import unnamed.DelayedServiceStarter;
import unnamed.DefaultLauncherCheckRunnable;
import unnamed.MoreClickListener;
import unnamed.AutoChangeClickListener;
import unnamed.FeedbackClickListener3;
import unnamed.CheckUpdateClickListener2;
import unnamed.DialogKeyListener;
import unnamed.DelayedHandlerTask;
import unnamed.NetworkChangeReceiver3;
import unnamed.SecondaryNetworkChangeReceiver;
import unnamed.FragmentSwitcher;
import unnamed.MessageDispatcher;
import unnamed.PreferenceStore;
import unnamed.AppInfo;

public class MainActivity extends BaseActivity
{
    /** Receiver for network change events. */
    public NetworkChangeReceiver3 networkReceiver;

    /** Receiver for picture-quality change events. */
    public SecondaryNetworkChangeReceiver picQualityReceiver;

    /** Back stacks, one per tab. */
    private final ArrayList tabStacks;

    /**
     * Seven lists, indices 0 to 6, cover every tab index from homeTab to moreTab, so tabStacks.get
     * with a focused button index in that range works in onKeyDown.
     */
    private static final int TAB_STACK_SLOTS = 7;

    /**
     * Read and written only through getCurrentTab and setCurrentTab; nothing else in this class
     * changes it after construction.
     */
    private int currentTab;
    /**
     * onRestart clears this flag when it finds it set.
     */
    private boolean restartPending;

    /** Filter for network change actions. */
    private IntentFilter connectivityFilter;

    /** Filter for picture-quality change actions. */
    private IntentFilter picQualityFilter;

    /** Whether the top title bar is currently shown. */
    public boolean titleShown;

    /**
     * Assigned only when the auto-change view is not shown at startup, so it can stay null;
     * enterMainUi checks for that before hiding it.
     */
    private Splash splash;

    /**
     * Maps tags to fragment classes and indices and holds the current fragment in currentTag;
     * onKeyDown also rewrites currentTag directly when it pops a back stack.
     */
    private final FragmentSwitcher tabManager;

    /**
     * isNetworkAvailable fetches this lazily when it is null, but updateNetworkSettings uses it
     * and telephonyManager without a check, so both rely on onCreate having run first.
     */
    private ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;

    /** Listener for the tab bar, title bar and splash. */
    private MessageDispatcher mainListener;

    private TabBar tabBar;
    private TitleBar titleBar;

    /**
     * Tab indices as used by selectTab and the tab bar; selectTab opens no page for 5, and the
     * constructor uses index 7 for secondary pages that have no tab of their own.
     */
    private final int homeTab;
    private final int discoverTab;
    private final int magicCode;
    private final int downloadedTab;
    private final int themeTab;
    private final int searchTab;
    private final int moreTab;

    public final int aboutTab;

    private final int hideDelay;

    public String networkStatus;

    /**
     * Both stay null while no hide is pending; scheduleHideTitle always creates fresh ones because
     * a cancelled Timer cannot be scheduled again.
     */
    Timer hideTimer;
    TimerTask hideTask;
    /**
     * When true, setTitleShown skips its slide animation unless DownloadmanageAct.resumed is set;
     * showOtherTitle sets it and nothing in this class clears it.
     */
    public boolean otherTitleShown;

    /**
     * Filled in onCreate; being static, these can be read without a reference to the activity.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static String picQualityKey = "pic_quality";
    public static String picQualityPrefKey = "pic_quality";
    public static boolean picQualityChanged = false;
    /**
     * Gates the menu-key popup in onKeyDown and, when the back key returns to the theme tab, the
     * switch that hides the title bar and shows the tab bar.
     */
    public static boolean menuEnabled = true;
    /**
     * picQualityFilter is built from this action, so picQualityReceiver only gets broadcasts
     * carrying this exact string, and only while the activity is resumed.
     */
    public static String picQualityChangeAction = "com.baidu.wallpaper.picQualityManuChange";

    public MainActivity()
    {
        super();

        // Registered fragments.
        this.tabStacks = new ArrayList();

        // Flag indicating whether the title is shown.
        this.titleShown = true;

        this.homeTab = 0;
        this.discoverTab = 1;
        this.magicCode = 666;
        this.downloadedTab = 2;
        this.themeTab = 3;
        this.searchTab = 4;
        this.moreTab = 6;

        this.aboutTab = 5;

        this.hideDelay = 5 * 1000; // 5 seconds in milliseconds.

        this.networkStatus = "";

        this.hideTimer = null;
        this.hideTask = null;

        this.otherTitleShown = false;
        currentTab = 0;

        restartPending = false;

        connectivityManager = null;
        telephonyManager = null;

        this.handler = new MainHandler(this);
        this.startupThread = new DelayedServiceStarter(this);
        this.tabManager = new FragmentSwitcher(this);

        // Each tag is paired with its fragment class and an index; "tag_searchnothing" shares the
        // search tab's index 4.
        this.tabManager.register(homeTab, "tag_home", HomeActivity.class);
        this.tabManager.register(discoverTab, "tag_discover", RecommendActivity.class);
        this.tabManager.register(themeTab, "tag_theme", ThemeMainFragment.class);
        this.tabManager.register(downloadedTab, "tag_downloaded", DownloadmanageAct.class);
        this.tabManager.register(searchTab, "tag_search", SearchView.class);
        this.tabManager.register(moreTab, "tag_more", MoreView.class);
        this.tabManager.register(7, "tag_about", AboutView.class);
        this.tabManager.register(7, "tag_autochage", AutoChangeView.class);
        this.tabManager.register(7, "tag_onekey_setWallpaper", OneKeySetFragment.class);
        this.tabManager.register(7, "tag_feedback", FeedbackView.class);
        this.tabManager.register(7, "tag_helpview", HelpView.class);
        this.tabManager.register(7, "tag_downoadaddr", DownloadAddrFragment.class);
        this.tabManager.register(searchTab, "tag_searchnothing", SearchNoResultView.class);

        // Needs tabStacks to exist already; without a list per index, tabStacks.get in onKeyDown
        // and enterMainUi would throw IndexOutOfBoundsException.
        for (int i = 0; i < TAB_STACK_SLOTS; i++)
        {
            this.tabStacks.add(new ArrayList());
        }
    }

    /**
     * Returns the activity's own list, not a copy, so whatever other classes add to it is what the
     * back key pops later.
     */
    public static ArrayList getTabStacks(MainActivity activity) {
        return activity.tabStacks;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any exception, such as a NullPointerException when there is no current fragment, is
        // swallowed and leaves "tab_tag" out of the bundle.
        if (outState != null) {
            try {
                Fragment f = getCurrentFragment();
                String tag = f.getTag();
                outState.putString("tab_tag", tag);
            } catch (Exception e) {}
        }
    }

    /** Opens a tab by its tag. */
    public static void openTabByTag(MainActivity activity, String tab) {
        // Passes open mode 2 and does not save state, unlike selectTab, which passes the tab index
        // and true.
        activity.showTab(tab, 2, false, null);
    }

    private void showTab(String tabTag, int openMode, boolean saveState, Bundle args)
    {
        this.tabManager.switchTo(tabTag, openMode, saveState, args);
    }

    public final void showTabWithBundle(String tabTag, Bundle args)
    {
        // Tag-based switches pass -1 as the open mode, while selectTab passes a tab index.
        this.tabManager.switchTo(tabTag, -1, false, args);
    }

    public final void showTabByTag(String tabTag)
    {
        this.tabManager.switchTo(tabTag, -1, false, null);
    }

    public final void showDiscover(Bundle args)
    {
        this.tabManager.switchTo("tag_discover", -1, false, args);
    }

    public final Fragment getCurrentFragment()
    {
        // Reads the switcher's currentTag directly, so the result is whatever fragment was last
        // switched to or popped in onKeyDown.
        return tabManager.currentTag.fragment;
    }

    public static TitleBar titleBarOf(MainActivity activity) {
        return activity.titleBar;
    }

    public static Splash getSplash(MainActivity activity) {
        return activity.splash;
    }

    /** Thread started at the end of onCreate. */
    Thread startupThread;

    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The window starts fullscreen while the splash is up; enterMainUi clears this flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Whether to show the auto-change view directly.
        LauncherPrefs prefs = new LauncherPrefs(this);
        // When true, the splash is skipped and the auto-change page is opened right away further
        // down.
        boolean isShowLiveWallpaper = prefs.isShowAutoChangeView();

        // Set before the update check and the data load below, which run later in this method.
        HttpClient.uuid = DeviceUuid.getUuid();

        // Store display metrics.
        getWindowManager().getDefaultDisplay().getMetrics(HttpClient.displayMetrics);

        // Tab bar operations.
        this.mainListener = new MessageDispatcher(this);

        this.tabBar = (TabBar) findViewById(R.id.mainTabBar);
        // The tab bar, title bar and splash share a single dispatcher, so all their events arrive
        // at mainListener.
        this.tabBar.setListener(this.mainListener);

        // Title bar operations.
        this.titleBar = (TitleBar) findViewById(R.id.mainTitleBar);
        this.titleBar.setListener(this.mainListener);
        titleBar.setTitle(getString(R.string.app_tabbar_wallpaper_home));
        this.titleBar.setLargePicBackVisible(false);

        // In auto-change mode the splash is never looked up, so the field stays null.
        if(!isShowLiveWallpaper)
        {
            // Splash screen.
            this.splash = (Splash) findViewById(R.id.mainSplash);
            this.splash.setListener(this.mainListener);
            this.splash.setVisibility(View.VISIBLE);
        }

        WallpaperDatabase database = null;
        try
        {
            // Cached image rows are wiped on every create; close is only reached if clearing
            // succeeded, and any failure is ignored.
            database = new WallpaperDatabase(this);
            database.clearAllImageDatas();
            database.close();
        }
        catch(Exception e)
        {
        }

        // Network-state and picture-quality receivers.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // "phone" is the value of Context.TELEPHONY_SERVICE; the manager supplies the mobile
        // network type to updateNetworkSettings.
        telephonyManager = (TelephonyManager) getSystemService("phone");
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        picQualityFilter = new IntentFilter(picQualityChangeAction);
        // Receivers are only built here; onResume registers them and onPause unregisters them, so
        // they fire only while the activity is in the foreground.
        networkReceiver = new NetworkChangeReceiver3(this);
        picQualityReceiver = new SecondaryNetworkChangeReceiver(this);

        // && binds tighter than ||, so this runs when config is ready and the first start is still
        // pending, or on a first launch whatever the other two return.
        if(
                WallpaperDataManager.isConfigReady() &&
                WallpaperDataManager.isFirstStartPending()
                || WallpaperDataManager.isFirstLaunch()
        )
        {
            { // Create the active-time key if it does not already exist.
                // The string "null" marks a missing key, so only the first launch stores its
                // timestamp and later launches keep it.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
                Date curDate = new Date();
                String active_time = formatter.format(curDate);
                String _ACTIVE_TIME = "_ACTIVE_TIME";
                String value = AppConfig.getInstance().getString(_ACTIVE_TIME, "null");
                if(value.equals("null"))
                {
                    AppConfig.getInstance().putString(_ACTIVE_TIME, active_time);
                }
            }

            // Create a wallpaper shortcut if one does not exist.
            createShortcut(this, this.getPackageName(), "com.baidu.wallpaper.ui.home.TheHomeAcitvity",
                    R.drawable.icon, R.string.wallpaper_name);

            // Create a theme shortcut if one does not exist.
            createShortcut(this, this.getPackageName(), "com.baidu.theme.ThemeMainActivity",
                    R.drawable.thememanager_icon, R.string.com_wallpaper);
        }

        // Offline, networkStatus lets enterMainUi pass the state into the home bundle, and the
        // update check, data load and wallpaper service calls are all skipped.
        if(!this.isNetworkAvailable())
        { // Network unavailable.
            this.networkStatus = "netunavail";
            // Message 6 is sent at once, in place of the delayed message 0 sent in the online
            // branch.
            this.handler.sendEmptyMessage(6);
        }
        else
        {
            // Check for updates.
            UpdateChecker.checkForUpdate(this, new AppInfoProvider(this), DialogStrings.getInstance(this));

            WallpaperDataManager.getInstance().load(null, this);
            WallpaperServiceHelper.ensureWallpaperService(getBaseContext());

            if(!isShowLiveWallpaper)
            {
                // Sent only while the splash is showing; in auto-change mode enterMainUi is called
                // directly below instead.
                handler.sendEmptyMessageDelayed(0, 1000L); // 1 second delay.
            }
        }

        if(isShowLiveWallpaper)
        {
            // Clearing the flag afterwards also stops the same check in onResume, which runs right
            // after onCreate, from switching to the auto-change page a second time.
            AutoChangeView.launchedDirectly = true;
            this.enterMainUi(isShowLiveWallpaper);
            prefs.setShowAutoChangeView(false);
        }

        // Display.getWidth and getHeight report the size in pixels at this moment.
        screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // A Thread can only be started once, so this relies on onCreate running once per instance.
        this.startupThread.start();

        // Prompt the user to set the default launcher if it has not been shown recently.
        SettingsPrefs prefs2 = SettingsPrefs.getInstance(this);
        Date date = new Date();
        // Runs when today's day of month is at least three past the stored day, or the month or
        // year is later; for example stored day 10 and today 13 gives 10 >= 10 and runs, while
        // today 12 gives 9 and does not.
        if(date.getDate() - 3 >= prefs2.getLastWallpaperShowSetDefaultTime().getDate()
                || date.getMonth() > prefs2.getLastWallpaperShowSetDefaultTime().getMonth()
                || date.getYear() > prefs2.getLastWallpaperShowSetDefaultTime().getYear())
        {
            // The check runs off the main thread and receives the same date used in the test.
            new Thread(new DefaultLauncherCheckRunnable(this, date)).start();
        }

        // Start the push service.
        try
        {
            PreferenceStore.getInstance(this);
            PreferenceStore.isEnabled();
            // setPackage limits the service intent to this app's own package; any failure while
            // starting is ignored.
            Intent intent = new Intent("com.baidu.vs.video.push.intent.START_SERVICEEX").setPackage(getPackageName());
            startService(intent);
        }
        catch(Exception e)
        {
        }

        // Report SD card presence at most once a day.
        Date now = new Date();
        Date temp1 = prefs2.getLastSendSdcardLogTime();
        // The stored time is updated before the event is sent, so a second launch on the same day
        // finds equal day, month and year and sends nothing.
        if (now.getDate() > temp1.getDate() || now.getMonth() > temp1.getMonth()
                || now.getYear() > temp1.getYear()) {
            prefs2.setLastSendSdcardLogTime(new Date());
            if (CommonUtils.isExternalStorageMounted()) {
                // Event "42" carries a label meaning an SD card is present; the else branch sends
                // the label meaning there is none.
                Analytics.onEvent(this, "42",
                        "有SD卡");
            } else {
                Analytics.onEvent(this, "42",
                        "无SD卡");
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        DebugLog.info("moon", "MainActivity.OnResume");

        // Daily active-user statistics.
        Analytics.onEvent(this, "44", "DAU");
        // Pairs with Analytics.onPause in onPause.
        Analytics.onResume(this);
        // Recomputed on every resume because the connection may have changed while the activity
        // was paused.
        this.updateNetworkSettings();

        WallpaperImageLoader.startTimeSync();
        try
        {
            // Paired with the unregister calls in onPause; if the first registration throws, the
            // second is skipped and the stack trace is printed.
            this.registerReceiver(this.networkReceiver, this.connectivityFilter);
            this.registerReceiver(this.picQualityReceiver, this.picQualityFilter);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        LauncherPrefs prefs = new LauncherPrefs(this);
        // Show the "set as default launcher" dialog.
        if(prefs.isShowSetDefaultLauncher())
        {
            // Shown once; the flag is cleared right after so later resumes do not show the dialog
            // again.
            MyLauncherSettings
            .showDefaultLauncherDialog(this);
            prefs.setShowSetDefaultLauncher(false);
        }

        // Show the auto-change view.
        if(prefs.isShowAutoChangeView())
        {
            prefs.setShowAutoChangeView(false);
            AutoChangeView.launchedDirectly = true;
            // Switches only when the auto-change page is not already current, so resuming on that
            // page does not switch to it again.
            if(tabManager.currentTag.fragment.getClass() != AutoChangeView.class){
                showTabByTag("tag_autochage");
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        DebugLog.info("moon", "MainActivityOnDestroy");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Analytics.onPause(this);
        try{
            // unregisterReceiver throws if the receiver was never registered, for example after a
            // failed registration in onResume; the exception is caught and printed.
            this.unregisterReceiver(this.networkReceiver);
            this.unregisterReceiver(this.picQualityReceiver);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean keyHandled = false;

        if(keyCode == KeyEvent.KEYCODE_SEARCH){
            // The search key goes through selectTab, so it switches fragments and moves tab-bar
            // focus in the same way as tapping the search tab.
            this.selectTab(searchTab);
            keyHandled = true;

        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            Fragment currFragment = this.getCurrentFragment();
            // On the download page, a back press first leaves its non-idle mode; when idle, back
            // goes straight to the exit dialog and that tab's stack is not used.
            if(currFragment instanceof DownloadmanageAct){
                // DownloadManage-specific handling.
                DownloadmanageAct downloaded =
                    (DownloadmanageAct)currFragment;
                if(!downloaded.isIdle){
                    downloaded.restoreNormalMode();
                    keyHandled = true;
                }else{
                    ExitDialogUtils.showExitConfirm(this);
                    keyHandled = true;
                }
            }else{
                // Pops the focused tab's stack by hand: hides the current fragment, then shows the
                // popped one if it is hidden or adds it to containerBody otherwise.
                FragmentSwitcher mgr = this.tabManager;
                FragmentManager fmpr = mgr.activity.getSupportFragmentManager();
                // The focused button index picks the stack, so it has to be between 0 and 6.
                int focusedTab = mgr.activity.getTabBar().getFocusedButtonIndex();
                ArrayList tabStack = (ArrayList)(
                  mgr.activity.tabStacks).get(focusedTab);
                boolean handledBack = false;
                if(tabStack.size() > 0){
                    FragmentTransaction trans = fmpr.beginTransaction();
                    if((mgr.currentTag.fragment !=
                    null)&&(!mgr.currentTag.fragment.isHidden())){
                        trans.hide(mgr.currentTag.fragment);
                    }
                    Fragment frag = (Fragment)(tabStack.remove
                            (tabStack.size()-1));
                    if(frag.isHidden()){
                        trans.show(frag);
                    }else{
                        trans.add(R.id.containerBody, frag);
                    }
                    // switchTo is bypassed here, so currentTag is updated directly to keep
                    // getCurrentFragment in step with what is on screen.
                    mgr.currentTag.fragment = frag;
                    mgr.currentTag.index = focusedTab;
                    trans.commit();
                    // Runs the commit at once, so the fragment change is applied before the bar
                    // visibility changes below.
                    fmpr.executePendingTransactions();

                    // Returning to the theme tab (index 3) shows it with the tab bar and no title
                    // bar, but only while menuEnabled is true.
                    if(focusedTab == 3 &&
                            MainActivity.menuEnabled){
                        mgr.activity.getTitleBar().setVisibility(View.GONE
                        );
                        mgr.activity.getTabBar().setVisibility(View
                                .VISIBLE);
                    }
                    handledBack = true;
                }
                // An empty stack means there is nothing to go back to within the tab, so the exit
                // confirmation is shown.
                if(!handledBack)
                {
                    ExitDialogUtils.showExitConfirm(this);
                    keyHandled = true;
                }
                else
                {
                    keyHandled = true;
                }
            }

        }else if(keyCode == KeyEvent.KEYCODE_MENU
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0){
            // The key check above only passes the first ACTION_DOWN with repeat count 0, so
            // holding the menu key does not open several popups.
            if(MainActivity.menuEnabled){
                OptionMenuView menu = new OptionMenuView(this, R.layout
                        .custom_wallpaper_options_menu, R
                        .layout.custom_wallpaper_menu_for_grid_item);
                // Four columns hold the four items added below, with positions 0 to 3.
                menu.setColumn(4);
                menu.addParentRule(RelativeLayout
                        .CENTER_HORIZONTAL);
                menu.addParentRule(RelativeLayout
                        .ALIGN_PARENT_BOTTOM);
                menu.setListViewBackground(R
                        .drawable.image_menu_bar);
                menu.attachView();
                menu.addItemWithTip(R.string
                        .app_titile_more, R.drawable.image_menubar_icon_set,
                        0,
                        new MoreClickListener(this), false);
                menu.addItemWithTip(R.string
                        .app_titile_more_autochange, R.drawable
                        .image_menubar_icon_wrapwallpaper,
                        1,
                        new AutoChangeClickListener(this), false);
                menu.addItemWithTip(R.string
                        .app_titile_more_feedback, R.drawable
                        .image_menubar_iconfeedback,
                        2,
                        new FeedbackClickListener3(this), false);
                menu.addItemWithTip(R.string
                        .more_item_update, R.drawable
                        .image_menubar_iconupdate,
                        3,
                        new CheckUpdateClickListener2(this), false);

                menu
                .bindAdapter();
                MenuPopupWindow popup = new MenuPopupWindow
                        (menu);
                popup.setFocusable(true);
                // A non-null background lets the focusable popup be dismissed by touches outside
                // it.
                popup.setBackgroundDrawable(new ColorDrawable());
                popup.setAnimationStyle(android.R.style.Animation_InputMethod);
                // The listener gets the popup so key presses on the menu view can act on that
                // popup.
                menu.setOnKeyListener(new DialogKeyListener(this,
                        popup));
                popup.showAtLocation((View) this
                        .findViewById(R.id.containerBody),
                        Gravity.BOTTOM, 0, 0);
            }
            // Reported as handled even when menuEnabled is false, so super.onKeyDown is never
            // reached for the menu key.
            keyHandled = true;
        }else{
            // Every other key goes to BaseActivity's handling.
            keyHandled = super.onKeyDown(keyCode, event);
        }

        return keyHandled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if(newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
        {
        }
        else if(newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO)
        {
        }
    }

    public final void openTab(int tabIndex){
        this.selectTab(tabIndex);
        return;
    }

    /**
     * Each index maps to one tag; the tab index is passed as the open mode with saveState true,
     * and index 5 switches nothing.
     */
    private void selectTab(int tabIndex)
    {
        switch(tabIndex)
        {
            case 0:
                // Home gets an empty bundle, while discover gets data source 0, its title and two
                // flags.
                this.showTab("tag_home", tabIndex, true, new Bundle());
                break;
            case 1:
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dataSource", 0);
                    bundle.putString("title", getString(R.string.mainactivity_discover));
                    bundle.putBoolean("notRetrived", true);
                    bundle.putBoolean("resetColor", true);
                    this.showTab("tag_discover", tabIndex, true, bundle);
                }
                break;
            case 2:
                this.showTab("tag_downloaded", tabIndex, true, null);
                break;
            case 3:
                // The HideViewRunnable is posted to the main thread before the switch to the theme
                // tab.
                Runnable hider = new HideViewRunnable(this);
                CommonUtils.postToMainThread(hider);
                this.showTab("tag_theme", tabIndex, true, null);
                break;
            case 4:
                this.showTab("tag_search", tabIndex, true, null);
                break;
            case 5:
                break;
            case 6:
                this.showTab("tag_more", tabIndex, true, null);
                break;
        }
        // Focus moves for every index, including 5 and indices no case matches, even when no
        // fragment changed.
        this.setFocusedTab(tabIndex);
        return;
    }

    public final void setFocusedTab(int tabIndex)
    {
        this.tabBar.setFocusedButton(tabIndex);
        return;
    }

    public final void setTabBarVisible(boolean visible)
    {
        int visibility = View.VISIBLE;
        if(!visible)
        {
            // GONE rather than INVISIBLE, so the tab bar also gives up its layout space.
            visibility = View.GONE;
        }
        this.tabBar.setVisibility(visibility);
        return;
    }

    /** Enters the main UI. */
    public final void enterMainUi(boolean isShowLiveWallpaper)
    {
        // The splash is null in auto-change mode, because onCreate never looked it up.
        if(splash != null) splash.setVisibility(View.GONE);
        // Forcing non-fullscreen and clearing FLAG_FULLSCREEN brings back the status bar that
        // onCreate hid for the splash.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppInfo.getInstance().init(this);
        Bundle bundle = new Bundle();
        bundle.putInt("dataSource", 0);
        bundle.putString("title", getString(R.string.app_tabbar_wallpaper_home));
        // Only the "netunavail" state set in onCreate and "netexcept" add an extra entry; any
        // other status leaves just the data source and title.
        if(networkStatus.equals("netunavail"))
        {
            bundle.putString(networkStatus, "netunavail");
        }
        else if(networkStatus.equals("netexcept"))
        {
            bundle.putString(networkStatus, "netexcept");
        }
        if(!isShowLiveWallpaper)
        {
            this.showTab("tag_home", 0, true, bundle);
            this.setFocusedTab(0);
        }
        else
        {
            // In auto-change mode the auto-change page opens first and a new HomeActivity is
            // pushed onto tab 0's stack, so the first back press pops to home instead of the exit
            // dialog.
            this.setFocusedTab(0);
            this.showTabByTag("tag_autochage");
            ((ArrayList) tabStacks.get(0)).add(new HomeActivity());
        }
    }

    /**
     * Builds the title-bar show/hide animation.
     * @param fromY start vertical position
     * @param toY end vertical position
     * @param fromAlpha start opacity
     * @param toAlpha end opacity
     * @param view the view bound to the end of the animation
     * @param show whether the view is shown at the end
     * @return the assembled animation
     */
    private AnimationSet createTitleAnimation(int fromY, int toY, float fromAlpha, float toAlpha, BaseLinearLayoutView view, boolean show)
    {
        // With false, each child keeps its own interpolator; setDuration on the set gives both the
        // same 700 ms.
        AnimationSet ret = new AnimationSet(false);
        // Offsets are in pixels; with a 48-pixel title bar, showing slides from -48 to 0 and
        // hiding from 0 to -48.
        ret.addAnimation(new TranslateAnimation(0, 0, fromY, toY));
        ret.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        ret.setDuration(700); // 700 milliseconds = 0.7 seconds.
        // setTitleShown passes a view only when hiding, so only the hide animation sets visibility
        // when it ends.
        if(view != null)
        {
            ret.setAnimationListener(new AnimationVisibilityListener(this, view, show));
        }
        return ret;
    }

    public final void showOtherTitle(){
        // Stopping any running slide makes the bar's visibility take effect at once; the hide
        // timer is cancelled so this title stays up.
        this.titleBar.clearAnimation();
        this.otherTitleShown = true;
        DebugLog.info("showOtherTitle", "mbIsOtherTitleShow is true");
        this.cancelHideTimer();
        // Shown directly, with no animation, when it was hidden.
        if(!this.titleShown)
        {
            this.titleBar.setVisibility(View.VISIBLE);
            this.titleShown = true;
        }
        return;
    }
    /**
     * Shows or hides the top bar.
     * @param bShow whether to show the top bar
     */
    public final void setTitleShown(boolean bShow)
    {
        // Does nothing if the bar is already in the requested state, so repeated calls do not
        // restart the animation or the timer.
        if(this.titleShown != bShow)
        {
            this.titleShown = bShow;

            this.titleBar.clearAnimation();
            // The animation is skipped while another title is shown, unless the download page is
            // resumed; titleShown and the timer are updated in both cases.
            if(!this.otherTitleShown || DownloadmanageAct.resumed)
            {
                AnimationSet animation = null;
                if(bShow)
                {
                    // Made visible before the slide-in so it is drawn from the first frame; for
                    // hiding, visibility is left to the listener at the end.
                    this.titleBar.setVisibility(View.VISIBLE);
                    animation = this.createTitleAnimation(-this.titleBar.getHeight(),
                        0, 0.0F, 1.0F, null, true);
                }
                else
                {
                    animation = this.createTitleAnimation(0,
                        -this.titleBar.getHeight(), 1.0F, 0.0F,
                        this.titleBar, false);
                }
                this.titleBar.startAnimation(animation);
            }
            else
            {
                DebugLog.info("doAnimOnTitleBar", "mbIsOtherTitleShow is true");
            }
            // Hiding stops the countdown; showing starts a fresh one, so a bar shown at time 0
            // hides at about 5 s unless it is shown or hidden again first.
            if(!bShow)
            {
                this.cancelHideTimer();
            }
            else
            {
                this.cancelHideTimer();
                this.scheduleHideTitle();
            }
        }
    }

    public final void cancelHideTimer()
    {
        // The task is cancelled first, then purge drops cancelled tasks and cancel ends the timer
        // thread; nulling both makes later calls do nothing.
        if(this.hideTask != null)
        {
            this.hideTask.cancel();
            this.hideTask = null;
        }
        if(this.hideTimer != null)
        {
            this.hideTimer.purge();
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
    }

    /** Schedules hiding of the top bar after the hide delay. */
    public final void scheduleHideTitle()
    {
        // Overwrites both fields, so callers cancel first, as setTitleShown does; otherwise an
        // earlier Timer would still run its task.
        this.hideTimer = new Timer();
        this.hideTask = new DelayedHandlerTask(this);
        // The Timer runs DelayedHandlerTask on its own background thread after hideDelay, which is
        // 5000 ms.
        this.hideTimer.schedule(this.hideTask, (long)this.hideDelay);
    }

    /** Returns the top bar. */
    public final TitleBar getTitleBar()
    {
        return this.titleBar;
    }

    public final TabBar getTabBar()
    {
        return this.tabBar;
    }


    /** Returns whether the network is available. */
    public final boolean isNetworkAvailable()
    {
        boolean result = false;
        NetworkInfo mobile;
        NetworkInfo wifi;
        try
        {
            // Fetched lazily so the check also works before onCreate has stored the manager.
            if(this.connectivityManager == null)
            {
                this.connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            mobile = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            wifi = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Wi-Fi is checked first, then mobile; any other connection type, or an exception,
            // leaves the result false.
            if(wifi!=null && wifi.isConnected()) //If Wi-Fi is connected.
            {
                result = true;
            }
            else if(mobile!=null && mobile.isConnected()) //If mobile network is connected.
            {
                result = true;
            }
        }
        catch(Exception e){}
        return result;
    }

    public final int getCurrentTab() {
        return currentTab;
    }

    public final void setCurrentTab(int currTab) {
        currentTab = currTab;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActivityManager am=(ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;
        String s=componentInfo.getClassName();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if(restartPending){
            restartPending = false;
        }
    }

    /**
     * Mode 0 keeps the quality the caller just set; mode 1 forces 60; mode 2 maps floor 1 to 60,
     * floor 2 to 40 and anything else to 30.
     */
    private static void applyQualityPolicy(int policyMode, int floor) {
        switch (policyMode) {
            case 0:
                break;
            case 1:
                WallpaperImageLoader.thumbQuality = 60;
                break;
            case 2:
                if (floor == 1) {
                    WallpaperImageLoader.thumbQuality = 60;
                } else if (floor == 2) {
                    WallpaperImageLoader.thumbQuality = 40;
                } else {
                    WallpaperImageLoader.thumbQuality = 30;
                }
                break;
        }
    }

    /**
     * Static wrapper around the private updateNetworkSettings; it needs onCreate to have set the
     * connectivity and telephony managers.
     */
    public static void refreshNetworkSettings(MainActivity caller)
    {
        caller.updateNetworkSettings();
        return;
    }

    /** Picks the thumbnail quality and network label from the current connection. */
    private void updateNetworkSettings() {
        // A missing preference counts as mode 2.
        int policyMode = getSharedPreferences(MoreView.picQualityPrefsName, Context.MODE_PRIVATE).getInt(MoreView.picQualityKey,
                2);

        NetworkInfo wifi = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi sets 60 and then applies floor 1, so all three modes end at 60.
        if (wifi != null && wifi.isConnected() && wifi.isAvailable()) {
            WallpaperImageLoader.thumbQuality = 60;
            applyQualityPolicy(policyMode, 1);
            HttpClient.netEnv = "wifi";
            return;
        }

        NetworkInfo mobileNet = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // If neither Wi-Fi nor mobile is connected, thumbQuality and netEnv keep their earlier
        // values.
        if(mobileNet != null && mobileNet.isConnected() && mobileNet.isAvailable())
        {
            int type = telephonyManager.getNetworkType();
            switch(type)
            {
                // An unknown type starts at 30 and is labelled "2g"; mode 2 with floor 2 raises it
                // to 40.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                {
                    WallpaperImageLoader.thumbQuality = 30;
                    applyQualityPolicy(policyMode, 2);
                    HttpClient.netEnv = "2g";
                    break;
                }

                case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
                case TelephonyManager.NETWORK_TYPE_CDMA: // 2G
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_1xRTT: // 2.5G
                {
                    // 2G types start at 20; mode 2 with floor 0 gives 30, mode 1 gives 60 and mode
                    // 0 keeps 20.
                    WallpaperImageLoader.thumbQuality = 20;
                    applyQualityPolicy(policyMode, 0);
                    HttpClient.netEnv = "2g";
                    break;
                }

                case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA: // 3.5G
                case TelephonyManager.NETWORK_TYPE_HSUPA: // 3.5G
                case TelephonyManager.NETWORK_TYPE_HSPA: // 3.5G
                {
                    // 3G types start at 40, and mode 2 with floor 2 keeps 40.
                    WallpaperImageLoader.thumbQuality = 40;
                    HttpClient.netEnv = "3g";
                    applyQualityPolicy(policyMode, 2);
                    break;
                }

                default:
                {
                    // Unlisted types such as NETWORK_TYPE_LTE start at 30, and mode 2 raises them
                    // to 40; netEnv is not set, so the earlier label stays.
                    WallpaperImageLoader.thumbQuality = 30;
                    applyQualityPolicy(policyMode, 2);
                    break;
                }
            }
        }
        return;
    }

    /** Creates shortcuts. */
    private void createShortcut(Context context, String pkgName, String className, int iconID, int nameID)
    {
        ComponentName listCN = new ComponentName(pkgName, className);
        Intent intent = new Intent(Intent.ACTION_MAIN)
        .setComponent(listCN);
        // Looks for an existing shortcut by its label; the install broadcast is sent only when
        // none is found.
        if(!OneKeySetFragment.hasShortcut( context , getResources()
                .getString(nameID)))
        {
            Intent addShortcut = new Intent
            ("com.android.launcher.action.INSTALL_SHORTCUT");

            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource
            .fromContext(context, iconID);

            // Asks the launcher not to add a second copy of this shortcut.
            addShortcut.putExtra("duplicate", false);

            addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString
                    (nameID));
            addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

            // Sent as a broadcast, so whether the shortcut appears is up to the launcher receiving
            // it.
            context.sendBroadcast(addShortcut);
        }
    }

    public static void runInBackground(Context context, String action)
    {
        // Wraps the context and action in a SetDefaultLauncherDialogRunnable and hands it to
        // CommonUtils.postToMainThread.
        Runnable runnable = new SetDefaultLauncherDialogRunnable(context, action);
        CommonUtils.postToMainThread(runnable);
        return;
    }
}
