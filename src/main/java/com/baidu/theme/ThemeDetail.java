/*
 * Detail screen for themes that works in three modes, held in from: the online list (0), installed
 * local themes (1), and a single theme named by a "theme_id" extra (2). onCreate picks the mode,
 * then sets up the ViewPager, the action button, the delete icon and a package broadcast receiver
 * to match it. onResume refreshes the button from ThemeManager, and onDestroy unregisters
 * whichever receiver the mode registered. The static getters and setters let the listener,
 * receiver and handler classes built with this activity reach its views and its paging state, and
 * updateArrows redraws the page arrows from position and itemCount.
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
import android.widget.ProgressBar;

import com.baidu.launcherex.view.TitleBar;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.ApplyThemeClickListener;
import unnamed.DetailHandler;
import unnamed.DownloadStub;
import unnamed.LayoutIds2;
import unnamed.PackageAddedOnlineReceiver;
import unnamed.PackageAddedReceiver;
import unnamed.PackageRemovedReceiver;
import unnamed.ResourceIds2;
import unnamed.SettingsPrefs;
import unnamed.ThemeDetailActionListener;
import unnamed.ThemeDetailBackListener;
import unnamed.ThemeDetailLoadCallback;
import unnamed.ThemeDownloadRequest;
import unnamed.ThemeInfo2;
import unnamed.ThemeList;
import unnamed.ThemeManager;
import unnamed.ThemePagerAdapter;
import unnamed.UninstallClickListener2;
import unnamed.CommonUtils;

/**
 * 显示单个主题的详细信息
 */
public class ThemeDetail extends DownloadStub {
    private static final String TAG = CommonUtils.simpleNameOf(ThemeDetail.class);

    /**
     * Stays null in mode 2, where onCreate builds no adapter, so in that mode the pager is given a
     * null adapter.
     */
    public ThemePagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private TitleBar titleBar;

    private ThemeButton button;

    private ImageView deleteImage;

    private ImageView leftArrow;

    private ImageView rightArrow;

    private ProgressBar progressBar;

    /**
     * Index of the shown theme in the current mode's list; updateArrows and the button refresh in
     * onResume both read it.
     */
    private int position = 0;

    private int from = 0; // from 0 represent the online. 1 represent the local, 2 a theme given by "theme_id"

    /**
     * Starts at -1 and is only stored and read through the static accessors here.
     */
    private int pendingIndex = -1;

    /**
     * Size of the list being paged: the online list size, the local list size, or 1 in mode 2.
     */
    private int itemCount;

    // package manager adds intent
    private BroadcastReceiver packageReceiver;

    // package name of the selected local theme
    private String themePackage;

    private String themeId = "";

    // package manager removed intent
    private BroadcastReceiver onlineReceiver = new PackageRemovedReceiver(this);

    /**
     * Passed to ThemeManager.checkThemeExists in mode 2, and handed to ThemeDownloadRequest while
     * the screen is resumed in mode 0.
     */
    public Handler handler = new DetailHandler(this);

    public static ProgressBar getProgressBar(ThemeDetail activity) {
        return activity.progressBar;
    }

    public static ViewPager getViewPager(ThemeDetail activity) {
        return activity.viewPager;
    }

    public static TitleBar getTitleBar(ThemeDetail activity) {
        return activity.titleBar;
    }

    public static ThemeButton getButton(ThemeDetail activity) {
        return activity.button;
    }

    public static ImageView getDeleteImage(ThemeDetail activity) {
        return activity.deleteImage;
    }

    public static int getPosition(ThemeDetail activity) {
        return activity.position;
    }

    public static void setPosition(ThemeDetail activity, int position) {
        activity.position = position;
    }

    public static void setItemCount(ThemeDetail activity, int itemCount) {
        activity.itemCount = itemCount;
    }

    public static int getItemCount(ThemeDetail activity) {
        return activity.itemCount;
    }
    
    public static int getFrom(ThemeDetail activity) {
        return activity.from;
    }
    
    public static void setPendingIndex(ThemeDetail activity, int pendingIndex) {
        activity.pendingIndex = pendingIndex;
    }
    
    public static int getPendingIndex(ThemeDetail activity) {
        return activity.pendingIndex;
    }
    
    public static String getThemePackage(ThemeDetail activity) {
        return activity.themePackage;
    }

    public static String getThemeId(ThemeDetail activity) {
        return activity.themeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.themedetail);
        progressBar = (ProgressBar)findViewById(ResourceIds2.progressload);
        button = (ThemeButton)findViewById(ResourceIds2.btn_set);
        leftArrow = (ImageView)findViewById(ResourceIds2.pre_left);
        rightArrow = (ImageView)findViewById(ResourceIds2.pre_right);
        deleteImage = (ImageView)findViewById(ResourceIds2.theme_del);
        titleBar = (TitleBar)findViewById(ResourceIds2.theme_detail_titleBar);
        titleBar.setType(TitleBar.TYPE_NORMAL);
        titleBar.initViews();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.showBackButtons();
        titleBar.setIconButtonOnClicker(new ThemeDetailBackListener(this));
        viewPager = (ViewPager)findViewById(ResourceIds2.thmelist);
        viewPager.setVerticalFadingEdgeEnabled(false);
        viewPager.setHorizontalFadingEdgeEnabled(false);
        viewPager.setFadingEdgeLength(0);
        viewPager.setOnPageChangeListener(new ThemeDetailLoadCallback(this));
        // A non-empty "theme_id" extra wins over any "from" extra: it forces mode 2 and skips
        // reading "from" and "position", so position stays 0.
        boolean isPushFrom = false;
        Intent params = getIntent();
        if (params != null) {
            themeId = params.getStringExtra("theme_id");
            if (themeId != null && !"".equals(themeId)) {
                isPushFrom = true;
                Analytics.onEvent(this, "48", "框吊起主题");
                from = 2;
            }
        }
        if (!isPushFrom) {
            from = getIntent().getIntExtra("from", 0);
            position = getIntent().getIntExtra("position", 0);
        }
        if (from == 0) { // from online
            deleteImage.setVisibility(View.GONE);
            itemCount = ThemeManager.getInstance().themeList.themes.size();
            pagerAdapter = new ThemePagerAdapter(this, 0, viewPager);
            ThemeInfo2 themeInfo = ThemeManager.getInstance().themeList.getTheme(position);
            if (themeInfo != null) {
                button.setButtonState(themeInfo.getStatus());
            }
            // The stored progress is written after setButtonState, because state 4 resets the
            // label to 0%.
            if (themeInfo != null && themeInfo.getStatus() == 4) {
                button.setButtonProcess(themeInfo.getProgress());
            }
            button.setOnClickListener(new ThemeDetailActionListener(this));
            packageReceiver = new PackageAddedReceiver(this);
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
        } else if (from == 2) {
            deleteImage.setVisibility(View.GONE);
            button.setButtonState(0);
            progressBar.setVisibility(View.VISIBLE);
            // Loads the local theme list into ThemeManager before asking it whether themeId
            // exists, passing handler along with the request.
            getThemes();
            itemCount = 1;
            ThemeManager.getInstance().checkThemeExists(themeId, handler);
            // If registration fails in this mode, the exception is swallowed and the screen stays
            // up without package updates.
            try {
                packageReceiver = new PackageAddedOnlineReceiver(this);
                IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addDataScheme("package");
                registerReceiver(packageReceiver, filter);
            } catch (Exception e) {
            }
        } else { // from local themes play mode
            itemCount = ThemeManager.getInstance().localThemes.themes.size();
            // keep the position inside the list
            if (position < 0 || position >= itemCount) {
                // For example, with 3 local themes an incoming position of 5 or -1 becomes 0 here.
                position = 0;
            }
            pagerAdapter = new ThemePagerAdapter(this, 1, viewPager);
            button.setOnClickListener(new ApplyThemeClickListener(this));
            deleteImage.setOnClickListener(new UninstallClickListener2(this));
            // As a side effect this also records the selected package in themePackage, which
            // getThemePackage returns.
            if (isOtherAppInstalled()) {
                // show the delete button
                deleteImage.setVisibility(View.VISIBLE);
            } else {
                deleteImage.setVisibility(View.GONE);
            }
            try {
                // update the text of the button for the selected theme
                ThemeInfo2 themeInfo = ThemeManager.getInstance().localThemes.getTheme(position);
                // State 2 marks the theme whose package equals the stored unique theme name as in
                // use; every other local theme gets state 1.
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
            // Local mode listens only for package removal and media mount, and does so through
            // onlineReceiver rather than packageReceiver.
            registerReceiver(onlineReceiver, filter);
        }
        // The adapter is set before setCurrentItem so the pager has pages to move to; updateArrows
        // then matches the arrows to the final position.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        updateArrows();
    }

    /**
     * Builds a fresh ThemeList, loads themes with this activity as context, and hands that list,
     * together with the current unique theme name, to ThemeManager.init.
     */
    private void getThemes() {
        ThemeList tl = new ThemeList();
        ArrayList list = tl.loadThemes(this);
        ThemeManager.getInstance().init(list, SettingsPrefs.getInstance(this).getThemeUniqueName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (from == 0) {
            ThemeInfo2 themeInfo = ThemeManager.getInstance().themeList.getTheme(position);
            if (themeInfo != null) {
                button.setButtonState(themeInfo.getStatus());
            }
        } else if (from == 2) {
            // Mode 2 reads the first search result rather than the item at position, since that
            // mode shows a single theme.
            ThemeInfo2 themeInfo = ThemeManager.getInstance().searchResults.getTheme(0);
            if (themeInfo != null) {
                button.setButtonState(themeInfo.getStatus());
            }
        }
        if (from == 0) {
            // The handler is set only between onResume and onPause in online mode, so download
            // updates reach this screen only while it is in the foreground.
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
            // Detaches the adapter from the pager before dropping the reference.
            viewPager.setAdapter(null);
            pagerAdapter = null;
        }
        try {
            // Unregisters the receiver that onCreate registered for this mode; exceptions, such as
            // one for a receiver that never got registered, are swallowed.
            if ((from == 0 || from == 2) && packageReceiver != null) {
                unregisterReceiver(packageReceiver);
            } else if (from == 1 && onlineReceiver != null) {
                unregisterReceiver(onlineReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Shows both arrows, then hides the left one on the first page and the right one on the last.
     * With itemCount 1 and position 0 both are hidden; with itemCount 5 and position 4 only the
     * right one is.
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
     * 选中的本地主题是否为已安装且不是当前使用的主题包
     */
    public final boolean isOtherAppInstalled() {
        // Returns true only when the selected local theme's package is installed and is not the
        // stored current theme; a missing package, a bad position or any other exception gives
        // false. themePackage is written before the lookup, so it holds the selected package even
        // when that package is not installed.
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
