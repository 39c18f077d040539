/*
 * Runs the home-screen activity on top of Launcher, adding startup sequencing, popup menus and
 * built-in widget refresh. onCreate applies any pending theme and registers this activity with the
 * application object. Depending on the version-change and theme-first flags, it then either queues
 * a default-launcher prompt, clears the theme flag, or records install data and asks onResume for
 * a blocking spinner. onDesktopBound then either starts the home-app copy or dismisses that
 * spinner, and re-enables the desktop and dock in both its normal and exception paths. Menus are
 * OptionMenuView lists wrapped in MenuPopupWindow and anchored to the drag layer.
 * refreshWidgetBroadcasts and the resume/pause pair drive WidgetUpdateManager.
 */
package com.baidu.launcherex.app;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.android.launcher.ActionButton;
import com.android.launcher.CellLayout;
import com.android.launcher.MyLauncherSettings;
import com.baidu.android.pushservice.PushConstants;
import com.baidu.launcherex.widget.ClearMemoryWidgetLocal;
import com.baidu.launcherex.widget.ClockWidgetLocal;
import com.baidu.launcherex.view.Guide;
import com.baidu.launcherex.widget.SwitchWidgetLocal;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddAppClickListener;
import unnamed.AddAppFromContextMenuListener;
import unnamed.AddShortcutClickListener;
import unnamed.AddWidgetClickListener;
import unnamed.AddWidgetFromDrawerListener;
import unnamed.AdvertManager;
import unnamed.AppPaths;
import unnamed.ApplicationSettingsClickListener;
import unnamed.BaiduLauncherAddClickListener;
import unnamed.CellPosition;
import unnamed.CommonUtils;
import unnamed.CopyHomeController;
import unnamed.CustomWidgetClearMemoryClickListener;
import unnamed.CustomWidgetClockClickListener;
import unnamed.CustomWidgetSearchClickListener;
import unnamed.CustomWidgetSwitcherClickListener;
import unnamed.DefaultLauncherPrompt;
import unnamed.DensityScale;
import unnamed.DialogStrings;
import unnamed.DismissOnKeyListener;
import unnamed.DrawableIds;
import unnamed.FeedbackClickListener2;
import unnamed.HomeLauncherUtils;
import unnamed.InstallInfoStore;
import unnamed.Launcher;
import unnamed.LauncherOpenClickListener;
import unnamed.LauncherPrefs;
import unnamed.LauncherSettingsClickListener;
import unnamed.LauncherTheme;
import unnamed.LayoutIds2;
import unnamed.LocaleChangeReceiver;
import unnamed.MenuPopupWindow;
import unnamed.OptionMenuView;
import unnamed.PopupDismissListener2;
import unnamed.ResourceIds2;
import unnamed.RunnableTask;
import unnamed.ScreenManageClickListener;
import unnamed.ScreenManageClickListener2;
import unnamed.ScreenUtil;
import unnamed.SelectShortcutClickListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsPrefs;
import unnamed.ShortcutInfo;
import unnamed.SortByLetterClickListener;
import unnamed.SortNewInstallFirstClickListener;
import unnamed.SortNewInstallLastClickListener;
import unnamed.StartActivityClickListener;
import unnamed.StatReporter;
import unnamed.Analytics;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ThemeList;
import unnamed.ThemeMenuClickListener;
import unnamed.UpdateChecker;
import unnamed.VsPreferences;
import unnamed.WallpaperExApp;
import unnamed.WallpaperExAppInfo;
import unnamed.WallpaperMenuClickListener;
import unnamed.WallpaperTask;
import unnamed.WidgetUpdateManager;

public final class BaiduLauncher extends Launcher {
	
    /**
     * Points at the options menu last built by showMainMenu. onResume reads it to dismiss a menu
     * that is still showing, and the reference is weak so this field does not keep the popup
     * alive.
     */
    private WeakReference menuRef = null;
    private StatReporter pushHelper;
    private BroadcastReceiver homeReceiver;
    /**
     * Set through setPendingToast. onResume reads and clears it to show a success or failure toast
     * about the default launcher, and request 425260 also clears it.
     */
    private boolean showDefaultToast = false;
    private boolean dragging = false;
    /**
     * True only when the app version changed at startup. onDesktopBound consumes it once to run
     * the home-app copy path.
     */
    private boolean copyHomePending;
    /**
     * Holds the cell chosen for the grid or widget menu. showGridMenu and showListMenu store it,
     * and the static getPendingInfo hands it to the menu listeners.
     */
    private CellPosition pendingInfo;
    /**
     * Holds the first-resume spinner. It is public because onDesktopBound dismisses and nulls it
     * through the copy controller's launcher field; onDestroy also clears it.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Set only on the install-reporting path of onCreate, so that the next onResume shows the
     * loading spinner instead of enabling the desktop.
     */
    private boolean firstResume = false;
    private boolean skipRestart;

    /**
     * Set by onCreate only when the version is unchanged and no theme-first start is pending.
     * onDesktopBound reads it once and clears it.
     */
    private boolean promptDefaultLauncher = false;
	
	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		// A pending theme is written as the wallpaper before super.onCreate builds the launcher.
		// resetInstance and clearThemeMainOpened bracket the change.
		if (LauncherTheme.isThemeMainOpened()) {
			LauncherTheme.resetInstance();
			LauncherTheme.getInstance(this)
					.setAsWallpaper();
			LauncherTheme.clearThemeMainOpened();
		}
        // The base launcher is built only after any pending theme wallpaper has been written
        // above.
        super.onCreate(savedInstanceState);
        firstResume = false;
        // Preference changes from now on arrive in onSharedPreferenceChanged, which handles the
        // theme and copy_home keys itself.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
        WallpaperExApp app = WallpaperExApp.getInstance3();
        // Stores this instance in the application object, so other screens such as
        // AllAppListActivity reach the live launcher through
        // WallpaperExApp.getInstance3().getLauncher().
        app.setLauncher(this);
        app.loadSettings();
        // The guide shows until it is gone through once (Guide.enterLauncher clears the flag).
        if (SettingsPrefs.getInstance(this).isGuideShow()) {
            startActivity(new Intent(this, Guide.class));
        }
        // Both flags start from the same state. copyHomePending is consumed once by onDesktopBound,
        // and skipRestart makes the first onRestart skip the update checks.
        copyHomePending = WallpaperExApp.isVersionChanged();
        skipRestart = copyHomePending;
        
        boolean isStartThemeBeforeLauncher = SettingsPrefs.getInstance(this).isStartThemeBeforeLauncher();
        
        // There are three exclusive paths. If the version did not change and the flag is unset, the
        // default-launcher prompt is queued for onDesktopBound. If the flag is set, it is cleared
        // so it only acts once. Otherwise install info is recorded, a loading dialog is requested
        // for the first resume, and the action log is sent.
        if(!WallpaperExApp.isVersionChanged() && !isStartThemeBeforeLauncher){
        	promptDefaultLauncher = true;
        }else if (isStartThemeBeforeLauncher) {
        	SettingsPrefs.getInstance(this).clearStartThemeBeforeLauncher();
		}else{
	        InstallInfoStore infoStore = new InstallInfoStore(this);
	        // If either stored value is empty, both the version and the time are rewritten
	        // together, so the pair always comes from the same run.
	        if ("".equals(infoStore.getFirstInstallVersion())
	                || "".equals(infoStore.getFirstInstallTime())) {
	        	//第一次上报，或者数据有问题
	            infoStore.setFirstInstallVersion(AppPaths.versionName);
	            infoStore.setFirstInstallTime(new Date());
	        }
	        firstResume = true;
	        if (pushHelper == null) {
	            pushHelper = StatReporter.getInstance();
	        }
	        pushHelper.sendActionLog(this, app.getBuildId(), AppPaths.versionCode,
	                VsPreferences.getInstance(this));
		}

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Passes the diagonal of the area below the status bar, in pixels, to DensityScale. For
        // example, a 480x800 display with a 38 px status bar gives h = 762 and sqrt(480² + 762²) ≈
        // 900.6.
        float h = display.getHeight() - ScreenUtil.getStatusBarHeight(this);
        float w = display.getWidth();
        DensityScale.setScale((float) Math.sqrt(w * w + h * h));
        // Listens for locale changes for the life of the activity; onDestroy unregisters this same
        // receiver.
        homeReceiver = new LocaleChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(homeReceiver, intentFilter);
        
        // Reassigned on every path, so pushHelper is set even when the install branch above was
        // skipped.
        pushHelper = StatReporter.getInstance();
        PushConstants.startPushService(getApplicationContext());
        
        // report the SD card state at most once per calendar day
    	Date now = new Date();
    	SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(this);
    	Date lastSendSdcardLogDate = settingsPrefs.getLastSendSdcardLogTime();
    	// Compares day of month, month and year separately. For example, a last send on 31 January
    	// and a current date of 1 February fails the day test but passes the month test, so the
    	// event is sent. Note that getMonth is zero-based and getYear counts from 1900.
    	if(now.getDate() > lastSendSdcardLogDate.getDate() 
				|| now.getMonth() > lastSendSdcardLogDate.getMonth()
				|| now.getYear() > lastSendSdcardLogDate.getYear()){
    		settingsPrefs.setLastSendSdcardLogTime(new Date());
    		if(CommonUtils.isExternalStorageMounted()){
    			// Logs event "42", with a label that says whether external storage is currently
    			// mounted.
    			Analytics.logEvent(this, "42", "有SD卡");
    		}else{
    			Analytics.logEvent(this, "42", "无SD卡");
    		}
    	}
    	// Any failure to start the push service is swallowed, so onCreate still completes.
    	try {
    		this.startService(new Intent("com.baidu.vs.video.push.intent.START_SERVICEEX").setPackage(getPackageName()));
        } catch (Exception e) {
            
        }
    }

    public final void onDesktopBound() {
        try {
            // The desktop is bound: its screen in view decides which widgets are kept current.
            refreshWidgetBroadcasts(workspace.getCurrentScreen());
            if (copyHomePending) {
                // The controller is built on the drag layer with its flag set to true. This
                // differs from the copy_home preference path, which passes false.
                CopyHomeController controller = new CopyHomeController(this, findViewById(ResourceIds2.drag_layer), true);
                controller.loadHomeApps(true);
                if (controller.entries != null && controller.entries.size() > 0) {
                    try {
                        // Screens are removed from index 3 down to 2, so removing the higher index
                        // first leaves the lower index pointing at the same screen. The copy then
                        // starts from screen 0.
                        if (((CellLayout) controller.workspace.getChildAt(0)).isGuidePage()) {
                            controller.workspace.removeScreen(3);
                            controller.workspace.removeScreen(2);
                            controller.startCopy(0, true);
                        } else {
                            // On this branch the spinner is dismissed and nulled through the
                            // controller's launcher, and local adverts are loaded in place of the
                            // copy.
                            if (controller.launcher.loadingDialog != null) {
                                controller.launcher.loadingDialog.dismiss();
                                controller.launcher.loadingDialog = null;
                            }
                            new AdvertManager(controller.launcher).loadLocalAdverts();
                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                } else {
                    // With no home apps to copy, the spinner is closed, a leading guide screen is
                    // removed, and the copy menu is offered instead.
                    if (controller.launcher.loadingDialog != null) {
                        controller.launcher.loadingDialog.dismiss();
                        controller.launcher.loadingDialog = null;
                    }
                    new AdvertManager(controller.launcher).loadLocalAdverts();
                    if (((CellLayout) controller.workspace.getChildAt(0)).isGuidePage()) {
                        controller.workspace.removeScreen(0);
                    }
                    controller.showCopyMenu();
                }
                // Cleared after either branch, so later bindings take the normal path below.
                copyHomePending = false;
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if(promptDefaultLauncher){
                	if(!HomeLauncherUtils.isDefaultLauncher(this)){
	                	// The prompt is posted 100 ms later and only when this is not the default
	                	// launcher. Clearing promptDefaultLauncher limits it to once per onCreate.
	                	CommonUtils.postToMainThreadDelayed(new DefaultLauncherPrompt(this), 100);
	                }
                	promptDefaultLauncher = false;
                }
            }
            // Re-enables input that onResume left disabled during the first-resume spinner. The
            // catch block repeats this so a failure above cannot leave the desktop stuck.
            setDesktopEnabled(true);
            setDockEnabled(true);
        } catch (Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            setDesktopEnabled(true);
            setDockEnabled(true);
        }

    }

    @Override
    protected final void onRestart() {
        super.onRestart();
        // Set from copyHomePending in onCreate, so after a version change the first restart skips
        // the advert and update checks once.
        if (skipRestart) {
            skipRestart = false;
            return;
        }
        AdvertManager manager = new AdvertManager(this);
        manager.checkForUpdate();
        manager.restoreDownloads();
        // The app update check runs only while the workspace is visible and the channel is not
        // "124p", compared without regard to case.
        if (isWorkspaceVisible() && !AppPaths.channel.equalsIgnoreCase("124p")) {
            UpdateChecker.checkForUpdate(this, new WallpaperExAppInfo(this), DialogStrings.getInstance(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // Makes sure the stat reporter exists before the three daily stat sends that follow.
        if (pushHelper == null) {
            pushHelper = StatReporter.getInstance();
        }
        pushHelper.sendDauLogIfNeeded(this);
        pushHelper.checkAndSendDailyStat(this);
        pushHelper.sendDefaultLauncherStatIfNeeded(this);
        // On the first resume a non-cancelable spinner is shown, and the desktop and dock stay
        // disabled. onDesktopBound or onDestroy dismisses it.
        if (firstResume) {
            firstResume = false;
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage(this.getResources().getString(StringResourceIds.home_loading));
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            setDesktopEnabled(true);
            setDockEnabled(true);
        }

        LauncherPrefs lp = new LauncherPrefs(this);
        // A default-launcher result toast is shown when either the in-memory flag or the stored
        // preference flag is set. Both flags are cleared afterwards, so the toast appears once.
        boolean toast = lp.prefs.getBoolean("is_show_set_default_toast", false);
        if (HomeLauncherUtils.isDefaultLauncher(this)) {

            if (showDefaultToast || toast) {// 默认Launcher
            	// Only the stored flag also resets the wallpaper prompt time and opens the
            	// wallpaper home activity by component name in a new task.
            	if (toast) {
					SettingsPrefs settings = SettingsPrefs.getInstance(this);
					settings.resetLastWallpaperShowSetDefaultTime();
					
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(getPackageName(), "com.baidu.wallpaper.ui.home.TheHomeAcitvity"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
                lp.setShowSetDefaultToast(false);
                showDefaultToast = false;
                CommonUtils.showToast(this, StringResourceIds.set_default_launcher_success);
            }
        } else {
            if (showDefaultToast || toast) {
                lp.setShowSetDefaultToast(false);
                showDefaultToast = false;
                CommonUtils.showToast(this, StringResourceIds.set_default_launcher_failed);
            }
        }

        // A menu left open before the activity was paused is closed on return, and the reference
        // is dropped.
        MenuPopupWindow menu = menuRef == null ? null : (MenuPopupWindow) menuRef.get();
        if ((menu != null) && menu.isShowing()) {
            menu.dismiss();
        }
        menuRef = null;
        // Marks widgets as visible and restarts their updater. onPause reverses both.
        WidgetUpdateManager.getInstance().visible = true;
        WidgetUpdateManager.getInstance().start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        WidgetUpdateManager.getInstance().visible = false;
        WidgetUpdateManager.getInstance().stop();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When request 425260 returns, the default-launcher dialog is shown again and any
            // pending toast is cancelled.
            case 425260:
            	MyLauncherSettings.showDefaultLauncherDialog(BaiduLauncher.this);
            	showDefaultToast = false;
                break;
            default:
                break;
        }
        
    }

    /**
     * Builds the main menu with entries at positions 0 to 7. The settings entry shows a tip only
     * when VsPreferences already reports a new version; otherwise a WallpaperTask is started and
     * no tip is shown.
     */
    private MenuPopupWindow buildOptionsMenu() {
        OptionMenuView menuView = new OptionMenuView(this, LayoutIds2.custom_options_menu,
                LayoutIds2.custom_context_menu_for_grid_item);
        menuView.addParentRule(RelativeLayout.CENTER_HORIZONTAL);
        menuView.addParentRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuView.setListViewBackground(DrawableIds.menu_background);
        menuView.attachView();
        menuView.addItemWithTip(StringResourceIds.ccm_add, DrawableIds.launcher_menu_add_applications, 0,
                new BaiduLauncherAddClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.com_wallpaper, DrawableIds.launcher_menu_themewallpaper, 1,
                new ThemeMenuClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.ccm_wallpaper, DrawableIds.menu_pic, 2, new WallpaperMenuClickListener(
                this), false);
        menuView.addItemWithTip(StringResourceIds.com_application, DrawableIds.launcher_menu_manage_application, 3,
                new ApplicationSettingsClickListener(this), false);
        boolean hasNewVersion;
        if (VsPreferences.getInstance(this).hasNewVersion()) {
            hasNewVersion = true;
        } else {
            WallpaperTask wallpaperTask = new WallpaperTask(this, (byte) 0);
            wallpaperTask.execute();
            hasNewVersion = false;
        }
        menuView.addItemWithTip(StringResourceIds.com_baidu_settings, DrawableIds.launcher_menu_baidu_settings, 4,
                new LauncherSettingsClickListener(this), hasNewVersion);
        menuView.addItemWithTip(StringResourceIds.settings_feedback_title, DrawableIds.launcher_menu_feedback, 5,
                new FeedbackClickListener2(this), false);
        menuView.addItemWithTip(StringResourceIds.com_screen_manage, DrawableIds.launcher_menu_screen, 6,
                new ScreenManageClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.com_settings, DrawableIds.launcher_menu_settings, 7,
                new SettingsClickListener(this), false);
        try {
	        // An extra settings entry is added only when an asset named "debug" can be opened.
	        // When it is missing, open throws and the IOException is ignored.
	        InputStream debugAsset = getAssets().open("debug");
	        if (debugAsset != null) {
	            debugAsset.close();
	            menuView.addItemWithTip(StringResourceIds.com_adw_settings, DrawableIds.launcher_menu_settings, 6,
	                    new StartActivityClickListener(this), false);
            }
        } catch (IOException e) {
            // do nothing
        }
        menuView.bindAdapter();
        MenuPopupWindow optionsMenu = new MenuPopupWindow(menuView);
        optionsMenu.setFocusable(true);
        optionsMenu.setBackgroundDrawable(new ColorDrawable());
        optionsMenu.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Key presses on the menu view go to a listener that is handed this popup, so it can
        // dismiss it.
        menuView.setOnKeyListener(new DismissOnKeyListener(this, optionsMenu));
        return optionsMenu;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the menu key opens the menu, so a held key does not reopen
        // it on every repeat.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            showMainMenu();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void showGridMenu(CellPosition pos) {
        // The cell is stored before any item can be picked, so the grid listeners find it through
        // getPendingInfo. contextMenuShowing marks the menu as open.
        pendingInfo = pos;
        contextMenuShowing = true;
        OptionMenuView menuView = new OptionMenuView(this, LayoutIds2.custom_context_menu_for_grid,
                LayoutIds2.custom_context_menu_for_grid_item);
        menuView.addParentRule(RelativeLayout.CENTER_HORIZONTAL);
        menuView.addParentRule(RelativeLayout.CENTER_VERTICAL);
        menuView.attachView();
        menuView.addItemWithTip(StringResourceIds.com_screen_manage, DrawableIds.launcher_menu_screen, 0,
                new ScreenManageClickListener2(this), false);
        menuView.addItemWithTip(StringResourceIds.ccm_baidu_application, DrawableIds.menu_add_applications, 1,
                new AddAppFromContextMenuListener(this), false);
        menuView.addItemWithTip(StringResourceIds.ccm_shortcut, DrawableIds.menu_add_shortcut, 2,
                new SelectShortcutClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.ccm_baidu_appwidget, DrawableIds.menu_add_baidu_widget, 3,
                new AddShortcutClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.ccm_appwidget, DrawableIds.menu_add_widget, 4,
                new AddWidgetClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.ccm_wallpaper, DrawableIds.menu_pic, 5,
                new AddWidgetFromDrawerListener(this), false);
        menuView.bindAdapter();
        
        MenuPopupWindow optionsMenu = new MenuPopupWindow(menuView);
        optionsMenu.setFocusable(true);
        // Uses a dark scrim at alpha 0xB0 (176 of 255) behind the grid menu.
        optionsMenu.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        optionsMenu.setAnimationStyle(StyleIds.Animation_Toast);
        optionsMenu.setOnDismissListener(new PopupDismissListener2(this));
        optionsMenu.showAtLocation((View) findViewById(ResourceIds2.drag_layer), Gravity.CENTER_VERTICAL, 0, 0);
    }

    /** A long press on an empty desktop cell opens the add menu for that cell. */
    @Override
    public final boolean onLongClick(View v) {
        // For the workspace, a long press on an occupied cell returns false so it is not consumed
        // here. Presses on any other view go to the superclass.
        if (v == workspace) {
            CellPosition pos = workspace.getTouchedCell();
            if (getCellLayout(pos.screen).isCellAvailable(pos.cellX, pos.cellY, 1, 1)) {
                showGridMenu(pos);
                return true;
            }
            return false;
        }
        return super.onLongClick(v);
    }

    public final void showMainMenu() {
        // While menuLocked is set, the menu key does nothing.
        if (!menuLocked) {
            MenuPopupWindow optionsMenu = buildOptionsMenu();
            menuRef = new WeakReference(optionsMenu);
            OptionMenuView menuView = optionsMenu.getMenuView();
            
            // the workspace and the app drawer offer different menu entries
            if(isWorkspaceVisible() && !menuView.hasItemWithText(StringResourceIds.ccm_add)){
            	menuView.insertItem(StringResourceIds.ccm_add, DrawableIds.launcher_menu_add_applications, new AddAppClickListener(this), 0);
            	menuView.insertItem(StringResourceIds.com_screen_manage, DrawableIds.launcher_menu_screen, new ScreenManageClickListener(this), 4);
            }else if(!isWorkspaceVisible() && menuView.hasItemWithText(StringResourceIds.ccm_add)){
            	menuView.removeItem(0);
            	menuView.removeItem(0);
            	menuView.removeItem(0);
            	menuView.removeItem(2);
            	menuView.removeItem(2);
            	menuView.insertItem(StringResourceIds.com_applications_sort, DrawableIds.launcher_menu_sorting, new LauncherOpenClickListener(this), 0);
            }
            optionsMenu.showAtLocation((View) findViewById(ResourceIds2.drag_layer), Gravity.BOTTOM, 0, 0);
        }
    }

    public final void showListMenu(CellPosition pos) {
        // Stores the target cell for the built-in widget listeners before the picker is shown.
        pendingInfo = pos;
        OptionMenuView menuView = new OptionMenuView(this, LayoutIds2.custom_context_menu_for_list,
                LayoutIds2.custom_context_menu_for_list_item);
        menuView.addParentRule(RelativeLayout.CENTER_HORIZONTAL);
        menuView.addParentRule(RelativeLayout.CENTER_VERTICAL);
        menuView.setHeader(getString(StringResourceIds.ccm_baidu_appwidget));
        menuView.attachView();
        menuView.addItemWithTip(StringResourceIds.widget_switch_name, DrawableIds.widget_switch_icon, 0,
                new CustomWidgetSwitcherClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.widget_clear_memory_name, DrawableIds.widget_clear_memory_icon, 1,
                new CustomWidgetClearMemoryClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.widget_clock_name, DrawableIds.widget_clock_icon, 1,
                new CustomWidgetClockClickListener(this), false);
        menuView.addItemWithTip(StringResourceIds.widget_search, DrawableIds.widget_search_icon, 1,
                new CustomWidgetSearchClickListener(this), false);
        menuView.bindAdapter();
        MenuPopupWindow optionsMenu = new MenuPopupWindow(menuView);
        optionsMenu.setFocusable(true);
        optionsMenu.setBackgroundDrawable(new ColorDrawable());
        optionsMenu.setAnimationStyle(android.R.style.Animation_Dialog);
        optionsMenu.showAtLocation((View) findViewById(ResourceIds2.drag_layer), Gravity.CENTER_VERTICAL, 0, 0);
    }
    
    public final void showSortMenu() {
        OptionMenuView menuView = new OptionMenuView(this, LayoutIds2.custom_context_menu_for_list,
                LayoutIds2.custom_context_menu_for_list_radio_item);
        menuView.addParentRule(RelativeLayout.CENTER_HORIZONTAL);
        menuView.addParentRule(RelativeLayout.CENTER_VERTICAL);
        menuView.setHeader(getString(StringResourceIds.applications_sort_menu_title));
        menuView.attachView();
        
        SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(this);
        menuView.addItemWithTip(StringResourceIds.applications_sort_title,
        		DrawableIds.checkbtn_unchecked, 0,
                new SortByLetterClickListener(this,settingsPrefs), false);
        menuView.addItemWithTip(StringResourceIds.applications_sort_asc,
        		DrawableIds.checkbtn_unchecked, 0,
                new SortNewInstallFirstClickListener(this,settingsPrefs), false);
        menuView.addItemWithTip(StringResourceIds.applications_sort_desc,
        		DrawableIds.checkbtn_unchecked, 0,
                new SortNewInstallLastClickListener(this,settingsPrefs), false);
        // Marks the current sorting choice by giving its row the checked icon. The stored sort
        // value selects which of the three rows gets it.
        menuView.setItemIcon(settingsPrefs.getDefaultApplicationsSorting(), DrawableIds.checkbtn_checked);
        menuView.bindAdapter();
        MenuPopupWindow optionsMenu = new MenuPopupWindow(menuView);
        optionsMenu.setFocusable(true);
        optionsMenu.setBackgroundDrawable(new ColorDrawable());
        optionsMenu.setAnimationStyle(android.R.style.Animation_Dialog);
        optionsMenu.showAtLocation((View) findViewById(ResourceIds2.drag_layer), Gravity.CENTER_VERTICAL, 0, 0);
    }

    public final void setPendingToast(boolean pendingToast) {
        showDefaultToast = pendingToast;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("theme_unique_name")) {
            LauncherTheme theme = LauncherTheme.getInstance(this);
            // A theme change takes effect only if its preview loads. The theme is then written as
            // the wallpaper, themeChanged is raised, and event "19" is logged with the theme's
            // label.
            if (theme.loadPreview()) {
                theme.setAsWallpaper();
                themeChanged = true;
                Analytics.logEvent(this, "19", ThemeList.getThemeLabel(this, SettingsPrefs.getInstance(this).getThemeUniqueName()));
            }
        } else if (key.equals("copy_home")) {
            // The copy controller is built with its flag set to false and run 100 ms later on the
            // main thread through RunnableTask.
            CopyHomeController controller = new CopyHomeController(this, findViewById(ResourceIds2.drag_layer), false);
            CommonUtils.postToMainThreadDelayed(new RunnableTask(this, controller), 100L);
        } else {
            // Every other key goes to the base launcher's handler.
            super.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }

    public final boolean isDragging() {
        return dragging;
    }

    public final void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /**
     * Checks the dock buttons in the order first, third, second, fourth and returns the first
     * whose shortcut targets a component in pkg. It returns null when none match or when a button
     * holds no shortcut with a component.
     */
    public final ActionButton findButtonByPackage(String pkg) {
        ActionButton button = null;
        List<ActionButton> actions = new ArrayList();
        actions.add(firstActionButton);
        actions.add(thirdActionButton);
        actions.add(secondActionButton);
        actions.add(fourthActionButton);
        for (ActionButton action : actions) {
            if (action.getCurrentInfo() instanceof ShortcutInfo
                    && ((ShortcutInfo) action.getCurrentInfo()).intent.getComponent() != null
                    && pkg.equals(((ShortcutInfo) action.getCurrentInfo()).intent.getComponent().getPackageName())) {
                button = action;
                break;
            }
        }
        return button;
    }

    public static CellPosition getPendingInfo(BaiduLauncher baiduLauncher) {
	    return baiduLauncher.pendingInfo;
    }
    /**
     * Looks only at the given screen. Each of the three built-in widget types starts as absent in
     * the map and is marked present if any child is that type; an exception on one child skips
     * only that child.
     */
    public final void refreshWidgetBroadcasts(int currentScreen) {
        Map<String, Boolean> widgetLocals = new HashMap();
        widgetLocals.put(SwitchWidgetLocal.class.getName(), false);
        widgetLocals.put(ClockWidgetLocal.class.getName(), false);
        widgetLocals.put(ClearMemoryWidgetLocal.class.getName(), false);

        CellLayout operationLayout = (CellLayout) workspace.getChildAt(currentScreen);
        for (int j = 0; j < operationLayout.getChildCount(); j++) {
            try {
                String str = "";
                if (operationLayout.getChildAt(j) instanceof SwitchWidgetLocal) {
                    str = SwitchWidgetLocal.class.getName();
                } else if (operationLayout.getChildAt(j) instanceof ClearMemoryWidgetLocal) {
                    str = ClearMemoryWidgetLocal.class.getName();
                } else if (operationLayout.getChildAt(j) instanceof ClockWidgetLocal) {
                    str = ClockWidgetLocal.class.getName();
                }
                if (str.equals(SwitchWidgetLocal.class.getName())
                        || str.equals(ClearMemoryWidgetLocal.class.getName())
                        || str.equals(ClockWidgetLocal.class.getName())) {
                    widgetLocals.put(str, true);
                }
            } catch (Exception e) {

            }
        }
        boolean existSwitch = widgetLocals.get(SwitchWidgetLocal.class.getName());
        boolean existClock = widgetLocals.get(ClockWidgetLocal.class.getName());
        boolean existClearMemory = widgetLocals.get(ClearMemoryWidgetLocal.class.getName());

        // One refresh broadcast is sent for each widget type found.
        if (existSwitch) {
            sendBroadcast(new Intent("com.baidu.widget.brightness_changed"));
        }
        if (existClock) {
            sendBroadcast(new Intent("com.baidu.widget.clock_update_time"));
        }
        if (existClearMemory) {
            sendBroadcast(new Intent("com.baidu.widget.clear_memory_update"));
        }

        // The flags are stored on the shared manager for later updates.
        WidgetUpdateManager nm = WidgetUpdateManager.getInstance();
        nm.hasClockWidget = existClock;
        nm.hasSwitchWidget = existSwitch;
        nm.hasClearMemoryWidget = existClearMemory;
        // The updater stops unless a switch or clock widget is present. A clear-memory widget
        // alone does not keep it running; for example, a screen with only a clock sends the clock
        // broadcast and starts the updater if it is stopped.
        if (!existSwitch && !existClock) {
            nm.stop();
        } else {
            if (!nm.running) {
                nm.start();
            }
        }
    }
    public static void refreshStatus() {
        // Starts the updater without checking which widgets the current screen holds.
        WidgetUpdateManager.getInstance().start();
    }

    @Override
    public final void onDestroy() {
        // Closes the spinner if it is still up before the window goes away, and unregisters the
        // locale receiver registered in onCreate.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        unregisterReceiver(homeReceiver);
        super.onDestroy();
    }
}
