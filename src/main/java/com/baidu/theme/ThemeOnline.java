/*
 * Shows online themes in a grid, with a loading footer, a progress bar and a failure layout.
 * onCreate resets the shared ThemeManager online list and records the installed themes and the
 * current theme. It then attaches the adapter and the click and scroll listeners. If the online
 * list is empty, it starts a load through ThemeManager, with ThemeOnlineHandler as the handler. A
 * package broadcast receiver is registered here and unregistered in onDestroy. The static
 * accessors and reloadThemes let helper classes that hold the activity reach its private views and
 * refresh the installed themes. onDestroy also clears static loader hooks, the image cache and
 * ThemeManager.
 */
package com.baidu.theme;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.LayoutIds;
import unnamed.LocalThemeHelper;
import unnamed.LogUtils;
import unnamed.OnlineThemeAdapter;
import unnamed.OnlineThemeClickListener;
import unnamed.OnlineThemeLoader;
import unnamed.OnlineThemeScrollListener;
import unnamed.PackageChangeReceiver;
import unnamed.RefreshClickListener;
import unnamed.SetNetworkClickListener;
import unnamed.ThemeImageCache;
import unnamed.ThemeManager;
import unnamed.ThemeOnlineHandler;
import unnamed.ThemeSettings;
import unnamed.ViewIds;

public class ThemeOnline extends BaseActivity {
  private static final String TAG = LogUtils
      .makeTag(ThemeOnline.class);
  private GridView gridView;
  private ProgressBar progressBar;
  private LinearLayout footer;
  private RelativeLayout failLayout;
  private OnlineThemeAdapter adapter = null;
  private Button refreshButton;
  private Button setNetworkButton;

  /**
   * Both start at -1 and, being static, outlive any single activity instance.
   */
  public static int currentPage = -1;
  public static int lastPage = -1;
  public static String themePackage = "com.baidu.launcherex.theme.default";

  public boolean loading = false;

  /**
   * Built when the field is initialised, with a reference to this activity, before onCreate runs.
   */
  private BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

  public Handler handler = new ThemeOnlineHandler(this);

  /**
   * Give classes that receive the activity access to its private views; they return null until
   * onCreate has set them.
   */
  public static ProgressBar getProgressBar(ThemeOnline online) {
    return online.progressBar;
  }

  public static LinearLayout getFooter(ThemeOnline online) {
    return online.footer;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.theme_online);

    progressBar = (ProgressBar) findViewById(ViewIds.progressBarload);
    footer = (LinearLayout) findViewById(ViewIds.footer);
    footer.setVisibility(View.GONE);
    gridView = (GridView) findViewById(ViewIds.thmelist);
    failLayout = (RelativeLayout) findViewById(ViewIds.fail);
    refreshButton = (Button) findViewById(ViewIds.buttonRefresh);
    setNetworkButton = (Button) findViewById(ViewIds.buttonSetNetwork);
    refreshButton.setOnClickListener(new RefreshClickListener(this));
    setNetworkButton.setOnClickListener(new SetNetworkClickListener(this));

    // The size check below reads the online list after this reset, so a load starts whenever the
    // reset leaves it empty.
    ThemeManager.getInstance().resetOnlineThemes();
    getThemes();
    adapter = new OnlineThemeAdapter(this, gridView);
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(new OnlineThemeClickListener(this));
    gridView.setOnScrollListener(new OnlineThemeScrollListener(this));

    // A non-empty list skips the spinner and the network load; otherwise results arrive through
    // handler.
    if (ThemeManager.getInstance().onlineThemes.items.size() <= 0) {
      progressBar.setVisibility(View.VISIBLE);
      ThemeManager.getInstance().loadOnlineThemes(true, handler);
    }
    
    IntentFilter intentFilter = new IntentFilter(
        Intent.ACTION_MEDIA_MOUNTED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package add and remove broadcasts carry a package: data URI, which this scheme lets the
    // filter match.
    intentFilter.addDataScheme("package");
    registerReceiver(packageReceiver, intentFilter);
  }

  /**
   * The null check covers calls before onCreate assigns the adapter and after onDestroy clears it.
   */
  public final void notifyThemesChanged() {
    if (adapter != null)
      adapter.notifyDataSetChanged();
  }

  public static void reloadThemes(ThemeOnline refreshThemeActivity) {
    refreshThemeActivity.getThemes();
  }

  /**
   * Gets the installed themes and refreshes the static themePackage, then passes both to
   * ThemeManager together.
   */
  private void getThemes() {
    LocalThemeHelper localThemeHelper = new LocalThemeHelper();
    ArrayList list = localThemeHelper.getInstalledThemes(this);
    themePackage = ThemeSettings.getInstance(this).getCurrentTheme();
    ThemeManager.getInstance().setInstalledThemes(list, themePackage);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Redraws the grid from whatever the shared lists hold when the activity returns to the front.
    notifyThemesChanged();
  }

  @Override
  public void onDestroy() {
    Log.e(TAG, "onDestroy");
    if (adapter != null) {
      gridView.setAdapter(null);
      OnlineThemeAdapter.release();
      adapter = null;
    }
    if (packageReceiver != null) {
      unregisterReceiver(packageReceiver);
    }
    // These static fields outlive this instance, so they are cleared here, after the adapter is
    // released and the receiver is unregistered.
    ThemeImageCache.clear();
    OnlineThemeLoader.listener = null;
    OnlineThemeLoader.callback = null;
    ThemeManager.getInstance().release();

    super.onDestroy();
  }

  /**
   * Switches the failure layout between VISIBLE and GONE; GONE also removes it from the layout.
   */
  public static void setFailVisible(ThemeOnline tol, boolean visible) {
    if (visible) {
      tol.failLayout.setVisibility(View.VISIBLE);
    } else {
      tol.failLayout.setVisibility(View.GONE);
    }

  }
}
