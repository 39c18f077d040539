/*
 * Shows the themes installed on the device in a grid. onCreate reads the current theme into the
 * static themePackage, loads the theme list and only then attaches the adapter. loadThemes asks
 * LocalThemeHelper to fill two lists, entries and infos. It then rebuilds the shared ThemeManager
 * localThemes list from those two lists, pairing them by index. Each resume after the first
 * reloads the list, re-reads the current theme and refreshes the grid. onDestroy detaches the
 * adapter and releases its static state.
 */
package com.baidu.theme;

import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.LayoutIds;
import unnamed.LocalThemeAdapter;
import unnamed.LocalThemeClickListener;
import unnamed.LocalThemeHelper;
import unnamed.LogUtils;
import unnamed.ThemeEntry;
import unnamed.ThemeInfo;
import unnamed.ThemeItem;
import unnamed.ThemeManager;
import unnamed.ThemeSettings;
import unnamed.ViewIds;

public class ThemeLocal extends BaseActivity {

  private static final String TAG = LogUtils
      .makeTag(ThemeLocal.class);
  private GridView gridView;
  private ArrayList<ThemeEntry> entries;
  private ArrayList<ThemeInfo> infos;
  private LocalThemeAdapter adapter;
  /**
   * Stays true until the first onResume, so only resumes after that one reload the list.
   */
  private boolean firstResume = true;
  public static String themePackage = "com.baidu.launcherex.theme.default";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.theme_local);
    gridView = (GridView) findViewById(ViewIds.thmelist);
    gridView.setOnItemClickListener(new LocalThemeClickListener(this));

    // Static and public, so its value is shared across instances and is re-read on each later
    // resume.
    themePackage = ThemeSettings.getInstance(this).getCurrentTheme();
    infos = new ArrayList<ThemeInfo>();
    loadThemes();
    adapter = new LocalThemeAdapter(this);
    gridView.setAdapter(adapter);
  }

  private void loadThemes() {
    // Clears the shared list first, because every reload appends items and would otherwise
    // duplicate them.
    ThemeManager.getInstance().localThemes.items.clear();
    LocalThemeHelper th = new LocalThemeHelper();
    entries = new ArrayList<ThemeEntry>();
    infos = new ArrayList<ThemeInfo>();
    th.loadThemes(this, entries, infos);

    // Each entry takes the ThemeInfo at the same index i, so infos must hold at least as many
    // elements as entries.
    for (int i = 0; i < entries.size(); i++) {
      ThemeItem item = new ThemeItem();
      item.info = infos.get(i);
      item.setName(entries.get(i).name);
      item.setPackageName(entries.get(i).packageName);
      ThemeManager.getInstance().localThemes.items.add(item);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // the first resume follows onCreate, which has already loaded the themes
      if (!firstResume) {
        loadThemes();
        themePackage = ThemeSettings.getInstance(this).getCurrentTheme();
        adapter.notifyDataSetChanged();
      }
      firstResume = false;
    } catch (Exception e) {
    }

  }

  @Override
  public void onDestroy() {
    Log.e(TAG, "onDestroy");
    if (adapter != null) {
      // Detaches the adapter from the grid before the static LocalThemeAdapter state is released.
      gridView.setAdapter(null);
      LocalThemeAdapter.release();
      adapter = null;
    }
    super.onDestroy();
  }
}
