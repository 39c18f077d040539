/*
 * Detail screen for wallpaper themes with two modes, held in from: the online list (0) and
 * installed local themes (any other value). onCreate reads "from" and "position", sets up the
 * pager, action button, delete icon and title for that mode, and registers a package receiver.
 * onResume refreshes the online button, onResume and onPause scope the download handler, and
 * onDestroy unregisters the receiver the mode used. The static accessors let the listener,
 * receiver and handler classes built with this activity reach its views and paging state, and
 * updateArrows redraws the page arrows.
 */
package com.baidu.theme;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.launcherex.view.TitleBar;

import unnamed.ResourceIds2;
import unnamed.LayoutIds2;
import unnamed.SettingsPrefs;
import unnamed.ThemeDownloadRequest;
import unnamed.ThemeInfo2;
import unnamed.ThemeManager;
import unnamed.ThemePagerAdapter;
import unnamed.WallpaperApplyClickListener;
import unnamed.WallpaperButtonClickListener;
import unnamed.WallpaperDetailHandler;
import unnamed.WallpaperPageChangeListener;
import unnamed.FinishClickListener;
import unnamed.PackageAddedReceiver2;
import unnamed.PackageRemovedReceiver2;
import unnamed.UninstallClickListener3;
import unnamed.DownloadStub;
import unnamed.CommonUtils;

/**
 * 显示单个主题的详细信息
 */
public class WallpaperThemeDetail extends DownloadStub {
    private static final String TAG = CommonUtils.simpleNameOf(WallpaperThemeDetail.class);

    public ThemePagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private TitleBar titleBar;

    private ThemeButton button;

    private ImageView deleteImage;

    private ImageView leftArrow;

    private ImageView rightArrow;

    /**
     * Index of the shown theme in the mode's list; onCreate clamps it only in local mode.
     */
    private int position;

    private int from = 0;

    /**
     * Starts at -1 and is only stored and read through the static accessors here.
     */
    private int pendingIndex = -1;

    /**
     * Size of the paged list: the online list in mode 0 and the local list otherwise; updateArrows
     * compares position with it.
     */
    private int itemCount;

    // package manager adds intent
    private BroadcastReceiver packageReceiver;

    // package name of the selected local theme
    private String themePackage;

    // package manager removed intent
    private BroadcastReceiver onlineReceiver = new PackageRemovedReceiver2(this);

    /**
     * Handed to ThemeDownloadRequest only while the screen is resumed in online mode.
     */
    public Handler handler = new WallpaperDetailHandler(this);

    public static ViewPager getViewPager(WallpaperThemeDetail activity) {
        return activity.viewPager;
    }

    public static TitleBar getTitleBar(WallpaperThemeDetail activity) {
        return activity.titleBar;
    }

    public static ThemeButton getButton(WallpaperThemeDetail activity) {
        return activity.button;
    }

    public static ImageView getDeleteImage(WallpaperThemeDetail activity) {
        return activity.deleteImage;
    }

    public static int getPosition(WallpaperThemeDetail activity) {
        return activity.position;
    }

    public static void setPosition(WallpaperThemeDetail activity, int position) {
        activity.position = position;
    }

    public static void setItemCount(WallpaperThemeDetail activity, int itemCount) {
        activity.itemCount = itemCount;
    }

    public static int getItemCount(WallpaperThemeDetail activity) {
        return activity.itemCount;
    }
    
    public static int getFrom(WallpaperThemeDetail activity) {
        return activity.from;
    }
    
    public static void setPendingIndex(WallpaperThemeDetail activity, int pendingIndex) {
        activity.pendingIndex = pendingIndex;
    }
    
    public static int getPendingIndex(WallpaperThemeDetail activity) {
        return activity.pendingIndex;
    }
    
    public static String getThemePackage(WallpaperThemeDetail activity) {
        return activity.themePackage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.themedetail);
        button = (ThemeButton)findViewById(ResourceIds2.btn_set);
        leftArrow = (ImageView)findViewById(ResourceIds2.pre_left);
        rightArrow = (ImageView)findViewById(ResourceIds2.pre_right);
        deleteImage = (ImageView)findViewById(ResourceIds2.theme_del);
        titleBar = (TitleBar)findViewById(ResourceIds2.theme_detail_titleBar);
        titleBar.setType(TitleBar.TYPE_NORMAL);
        titleBar.initViews();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.showBackButtons();
        titleBar.setIconButtonOnClicker(new FinishClickListener(this));
        viewPager = (ViewPager)findViewById(ResourceIds2.thmelist);
        viewPager.setVerticalFadingEdgeEnabled(false);
        viewPager.setHorizontalFadingEdgeEnabled(false);
        viewPager.setFadingEdgeLength(0);
        viewPager.setOnPageChangeListener(new WallpaperPageChangeListener(this));
        // Any value other than 0 selects the local branch below, and the local receiver in
        // onDestroy.
        from = getIntent().getIntExtra("from", 0); // 0-online 1-local
        position = getIntent().getIntExtra("position", 0);
        if (from == 0) { // from online
            deleteImage.setVisibility(View.GONE);
            itemCount = ThemeManager.getInstance().themeList.themes.size();
            pagerAdapter = new ThemePagerAdapter(this, 0, viewPager);
            ThemeInfo2 themeInfo = ThemeManager.getInstance().themeList.getTheme(position);
            if (themeInfo != null) {
                button.setButtonState(themeInfo.getStatus());
            }
            // setButtonState(4) shows 0%, so the stored progress is written after it.
            if (themeInfo != null && themeInfo.getStatus() == 4) {
                button.setButtonProcess(themeInfo.getProgress());
            }
            button.setOnClickListener(new WallpaperButtonClickListener(this));
            packageReceiver = new PackageAddedReceiver2(this);
            if (themeInfo != null) {
                titleBar.setTitle(themeInfo.getThemeName());
            }
            // The "package" data scheme limits the filter to intents whose data URI uses that
            // scheme, as package add and remove broadcasts do.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            registerReceiver(packageReceiver, filter);
        } else {
            itemCount = ThemeManager.getInstance().localThemes.themes.size();
            // keep the position inside the list
            if (position < 0 || position >= itemCount) {
                // For example, with 4 local themes a position of 4 or -2 falls back to 0.
                position = 0;
            }
            pagerAdapter = new ThemePagerAdapter(this, 1, viewPager);
            button.setOnClickListener(new WallpaperApplyClickListener(this));
            deleteImage.setOnClickListener(new UninstallClickListener3(this));
            // This also stores the selected theme's package in themePackage, which is read later
            // through getThemePackage.
            if (isOtherAppInstalled()) {
                // show the delete button
                deleteImage.setVisibility(View.VISIBLE);
            } else {
                deleteImage.setVisibility(View.GONE);
            }
            try {
                // update the text of the button for the selected theme
                ThemeInfo2 themeInfo = ThemeManager.getInstance().localThemes.getTheme(position);
                // State 2 (in use) when the stored unique theme name equals this theme's package,
                // otherwise state 1 (use).
                if (SettingsPrefs.getInstance(this).getThemeUniqueName().equals(themeInfo.getPackageName())) {
                    button.setButtonState(2);
                } else {
                    button.setButtonState(1);
                }
                if (themeInfo != null) {
                    titleBar.setTitle(themeInfo.getThemeName());
                }
            } catch (Exception e) {
            }
            IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            // Local mode registers onlineReceiver for package removal and media mount only.
            registerReceiver(onlineReceiver, filter);
        }
        // The adapter is set before setCurrentItem so the pager has pages to select; updateArrows
        // then matches the arrows to position.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        updateArrows();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (from == 0) {
            ThemeInfo2 themeInfo = ThemeManager.getInstance().themeList.getTheme(position);
            if (themeInfo != null) {
                button.setButtonState(themeInfo.getStatus());
            }
        }
        if (from == 0) {
            // Download updates can reach this screen only between onResume and onPause, and only
            // in online mode.
            ThemeDownloadRequest.setHandler(handler);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (from == 0) {
            ThemeDownloadRequest.setHandler(null);
        }
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        if (pagerAdapter != null) {
            // Clears the pager's adapter before dropping the reference.
            viewPager.setAdapter(null);
            pagerAdapter = null;
        }
        try {
            // Picks the receiver by the same rule onCreate used to register it; exceptions from
            // unregistering are swallowed.
            if (from == 0 && packageReceiver != null) {
                unregisterReceiver(packageReceiver);
            } else if (from != 0 && onlineReceiver != null) {
                unregisterReceiver(onlineReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Both arrows are shown, then the left one is hidden at position 0 and the right one at
     * itemCount - 1. For example, with itemCount 2 and position 1 only the right arrow is hidden.
     */
    public final void updateArrows() {
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        if (position == 0) {
            leftArrow.setVisibility(View.GONE);
        }
        if (position == itemCount - 1) {
            rightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only if the selected local theme's package is installed and differs from the
     * stored unique theme name. NameNotFoundException leaves info null, and any other exception,
     * such as one from a bad position, also ends in false.
     */
    public final boolean isOtherAppInstalled() {
        try {
            themePackage = ThemeManager.getInstance().localThemes.getTheme(position).getPackageName();
            PackageInfo info = null;
            try {
                info = getPackageManager().getPackageInfo(themePackage, 0);                
            } catch (PackageManager.NameNotFoundException e) {
                // do nothing, we just try to get the PackageInfo                
            }
            if (info != null && !SettingsPrefs.getInstance(this).getThemeUniqueName().equals(themePackage)) {
                return true;
            }
        } catch (Exception e) {
            // do nothing, we just need the themePackage
        }
        return false;
    }
}
