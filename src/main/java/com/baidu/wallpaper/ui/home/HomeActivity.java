/*
 * Home fragment with a banner gallery and its page dots, a grid of category rows, and Wi-Fi and
 * mobile-data switches with a refresh button for when data is missing. onCreateView wires the
 * views and builds one dot per banner. With no covers yet it builds seven placeholder rows and
 * asks the handler for data with message 1001; otherwise it builds rows from the covers. onResume
 * shows the grid when data is loaded; if not, it requests data or posts 1111, and registers a
 * connectivity receiver that onPause unregisters. Cover thumbnails load on a single-thread
 * executor, and the static accessors give the separate handler and listener classes access to
 * private state.
 */
package com.baidu.wallpaper.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.common.ui.view.YoukuGallery;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.main.WebViews;
import com.baidu.wallpaperex.R;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CoverInfo;
import unnamed.WallpaperDataManager;
import unnamed.ImageLoader;
import unnamed.WallpaperPreloader;
import unnamed.TopGalleryAdapter;
import unnamed.HomeHandler;
import unnamed.ThumbnailCallback;
import unnamed.CategoryClickListener;
import unnamed.RefreshClickListener;
import unnamed.FeedbackClickListener;
import unnamed.PageSelectedListener;
import unnamed.BannerClickListener;
import unnamed.TabOddClickListener;
import unnamed.TabEvenClickListener;
import unnamed.ImageLoadRunnable;
import unnamed.NetworkStateReceiver;
import unnamed.SettingChangeListener;
import unnamed.BaseFragment;
import unnamed.WallpaperUtils;
import unnamed.Analytics;
import unnamed.NetUtil;

public class HomeActivity extends BaseFragment implements SettingChangeListener {
  private WifiManager wifiManager;

  private YoukuGallery posterGallery;
  private ImageView[] pointViews;
  private LinearLayout pointContainer;
  private LinearLayout classifyLayout;

  private SlipButton wifiSwitch;
  private SlipButton gprsSwitch;
  private ScrollView scrollViewAll;

  private RelativeLayout feedbackView;

  private LinearLayout logosLayout;
  private RelativeLayout logosRelativeLayout;

  private LinearLayout netButtonsLayout;
  private ConnectivityManager connectivityManager;
  private Button refreshButton;

  private WallpaperDataManager dataManager;
  private TopGalleryAdapter adapter;

  /**
   * Makes loadClassifyRows build the grid at most once per onCreateView, which resets it to false.
   */
  private boolean loaded = false;

  /**
   * Static, so the value is shared by all instances; used as the dot count when the data manager
   * reports a banner count of 0.
   */
  public static int defaultBannerCount = 5;
  /**
   * Fourteen labels read in pairs by buildPlaceholderRows: row tagNo uses indices (tagNo-1)*2 and
   * (tagNo-1)*2+1, so seven rows use all of them.
   */
  public int[] categoryTextIds = new int[] { R.string.beauty, R.string.creative,
      R.string.cartoon, R.string.love, R.string.landscape, R.string.animation,
      R.string.star, R.string.plant, R.string.art, R.string.animal,
      R.string.colorful, R.string.car, R.string.sport, R.string.military };

  ImageLoader recommendSource = null;

  private NetworkStateReceiver networkReceiver;
  /**
   * Single-threaded, so thumbnail loads run one after another in the order loadRowImage submits
   * them.
   */
  private ExecutorService executor = null;

  /**
   * Index of the highlighted dot; outside classes change it through setSelectedPoint as the
   * gallery page changes.
   */
  private int selectedPoint = 0;
  /**
   * Receives message 1001 from requestRemoteData and 1111 from onResume when there is no network.
   */
  private Handler handler = new HomeHandler(this);
  private View.OnClickListener itemClickListener = new CategoryClickListener(this);

  /**
   * The static accessors below hand private fields and methods to the separate listener and
   * handler classes, which take the fragment as a parameter.
   */
  public static MainActivity getMainActivityOf(HomeActivity activity) {
    return activity.getMainActivity();
  }

  public static ImageView[] getPointViews(HomeActivity activity) {
    return activity.pointViews;
  }

  public static TopGalleryAdapter getAdapter(HomeActivity activity) {
    return activity.adapter;
  }

  public static SlipButton getWifiSwitch(HomeActivity activity) {
    return activity.wifiSwitch;
  }

  public static SlipButton getGprsSwitch(HomeActivity activity) {
    return activity.gprsSwitch;
  }

  public static WifiManager getWifiManager(HomeActivity activity) {
    return activity.wifiManager;
  }

  public static WallpaperDataManager getDataManager(HomeActivity activity) {
    return activity.dataManager;
  }

  public static void setSelectedPoint(HomeActivity activity, int index) {
    activity.selectedPoint = index;
  }

  public static int getSelectedPoint(HomeActivity activity) {
    return activity.selectedPoint;
  }

  public static Handler getHandler(HomeActivity activity) {
    return activity.handler;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.home_activity, container,
        false);

    // A second onCreateView on the same instance shuts down the old executor, so its thread ends
    // after its queued loads, and a new one takes over.
    if (executor != null) {
      executor.shutdown();
    }
    executor = Executors.newSingleThreadExecutor();
    dataManager = WallpaperDataManager.getInstance();
    recommendSource = new ImageLoader();

    posterGallery = (YoukuGallery) view.findViewById(R.id.poster);
    logosLayout = (LinearLayout) view.findViewById(R.id.LinearLayoutLogos);
    netButtonsLayout = (LinearLayout) view.findViewById(R.id.LinearLayoutSetNetButtons);

    refreshButton = (Button) view.findViewById(R.id.buttonRefresh);

    wifiSwitch = ((SlipButton) view.findViewById(R.id.buttonSetWifi));
    gprsSwitch = ((SlipButton) view.findViewById(R.id.buttonSetGprs));
    scrollViewAll = (ScrollView) view.findViewById(R.id.scrollViewAll);

    wifiManager = ((WifiManager) getMainActivity().getSystemService(Context.WIFI_SERVICE));
    connectivityManager = ((ConnectivityManager) getMainActivity().getSystemService(
        Context.CONNECTIVITY_SERVICE));

    logosRelativeLayout = (RelativeLayout) view.findViewById(R.id.RelativeLayoutLogos);

    // Both switches call onValueChanged, and the key string tells them apart.
    wifiSwitch.setListener("wifi", this);
    gprsSwitch.setListener("gprs", this);

    refreshButton.setOnClickListener(new RefreshClickListener(this));

    adapter = new TopGalleryAdapter(getActivity(), posterGallery);
    posterGallery.setAdapter(adapter);

    feedbackView = (RelativeLayout) view.findViewById(R.id.home_feedback);
    classifyLayout = (LinearLayout) view.findViewById(R.id.classfi_view);
    loaded = false;
    networkReceiver = new NetworkStateReceiver(this);

    feedbackView.setOnClickListener(new FeedbackClickListener(this));

    if (WallpaperDataManager.shouldShowAds(getActivity())) {
      defaultBannerCount = 5;
    }
    // A reported count of 3 gives three dots; a count of 0 falls back to defaultBannerCount, 5 by
    // default.
    int bannerCount = (dataManager.bannerCount != 0 ? dataManager.bannerCount : defaultBannerCount);
    pointViews = new ImageView[bannerCount];
    pointContainer = (LinearLayout) view.findViewById(R.id.point_container);
    for (int i = 0; i < bannerCount; i++) {
      pointViews[i] = new ImageView(getActivity());
      pointViews[i].setBackgroundResource(R.drawable.point_normal);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // These margins are in pixels, so the dot spacing does not scale with screen density.
      params.leftMargin = 10;
      params.rightMargin = 10;
      pointViews[i].setLayoutParams(params);
      pointContainer.addView(pointViews[i]);
    }
    // Moves the highlight to the first dot. The catch absorbs an out-of-range index when the array
    // is empty.
    try {
      if (pointViews[0] != null) {
        // Un-highlights the old dot only while its index is still in range for the new array, then
        // highlights dot 0.
        if (selectedPoint < pointViews.length) {
          pointViews[selectedPoint].setBackgroundResource(R.drawable.point_normal);
        }
        selectedPoint = 0;
        pointViews[selectedPoint].setBackgroundResource(R.drawable.point_selected);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    posterGallery.setOnItemSelectedListener(new PageSelectedListener(this));
    posterGallery.setOnItemClickListener(new BannerClickListener(this));

    if (adapter != null) {
      // Banners are set before the selection is reset to 0 and the adapter notified, so the
      // gallery starts on the first banner of the new data.
      adapter.setData(dataManager.getBanners());

      posterGallery.setSelection(0);
      adapter.notifyDataSetChanged();
    }
    // No covers yet means placeholder rows plus a data request; otherwise the real grid is built
    // at once.
    if (dataManager.getCovers().size() == 0) {
      buildPlaceholderRows();
      requestRemoteData();
    } else {
      loadClassifyRows();
    }

    return view;
  }

  /**
   * true shows the logo and network-button layers and hides the scroll view, and false does the
   * reverse; a null argument throws on unboxing.
   */
  public final void setLoadingState(Boolean loading) {
    if (loading.booleanValue()) {
      logosRelativeLayout.setVisibility(View.VISIBLE);
      logosLayout.setVisibility(View.VISIBLE);
      netButtonsLayout.setVisibility(View.VISIBLE);
      scrollViewAll.setVisibility(View.INVISIBLE);
    } else {
      logosRelativeLayout.setVisibility(View.INVISIBLE);
      logosLayout.setVisibility(View.INVISIBLE);
      netButtonsLayout.setVisibility(View.INVISIBLE);
      scrollViewAll.setVisibility(View.VISIBLE);
    }

  }

  public final void onResume() {
    super.onResume();

    Analytics.onEvent(getMainActivity(), "HomeActivityOpen", "open");

    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    // High-density screens keep the switches as they are; medium scales them down and xhigh scales
    // them up; any other density leaves them unchanged.
    if (DisplayMetrics.DENSITY_HIGH != dm.densityDpi) {
      if (DisplayMetrics.DENSITY_MEDIUM == dm.densityDpi) {
        wifiSwitch.scaleToSmall();
        gprsSwitch.scaleToSmall();
      } else if (DisplayMetrics.DENSITY_XHIGH == dm.densityDpi) {
        wifiSwitch.scaleToLarge();
        gprsSwitch.scaleToLarge();
      }
    }
    getMainActivity().getTitleBar().setVisibility(View.GONE);
    getMainActivity().getTabBar().setVisibility(View.VISIBLE);

    // loadClassifyRows does nothing here if the grid was already built since the last
    // onCreateView.
    if (dataManager.isLoaded()) {
      this.setLoadingState(false);
      loadClassifyRows();
    } else {
      // With a network, data is requested and the grid is shown; without one, the handler gets
      // 1111 and the loading layers stay as they were.
      if (NetUtil.isNetworkAvailable(getActivity())) {
        requestRemoteData();
        this.setLoadingState(false);
      } else {
        handler.sendEmptyMessage(1111);
      }
      try {
        IntentFilter intentFilter = new IntentFilter(
            "android.net.conn.CONNECTIVITY_CHANGE");
        // Registered only while data is missing; onPause unregisters every time, and its catch
        // absorbs the IllegalArgumentException raised when no receiver was registered.
        getActivity().registerReceiver(networkReceiver, intentFilter);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (adapter != null) {
      // Auto scroll runs only while resumed; onPause stops it.
      posterGallery.startAutoScroll();
    }
  }

  public final void openWebView(String url) {
    // Any exception while starting WebViews is ignored, so a failure shows nothing to the user.
    try {
      Intent i = new Intent();
      i.setClass(getActivity(), WebViews.class);
      i.putExtra("url", url);
      startActivity(i);
    } catch (Exception e) {
    }
  }

  /**
   * Builds seven rows of fixed labels over a generic grid background, with the hot icon only on
   * row 1; each left cell gets a TabOddClickListener and each right cell a TabEvenClickListener
   * carrying the row number.
   */
  private void buildPlaceholderRows() {
    classifyLayout.removeAllViews();

    for (int i = 0; i < 7; i++) {
      // Row numbers run from 1 to 7; for i = 2, tagNo is 3 and the labels come from indices 4 and
      // 5.
      int tagNo = (i + 1);
      LinearLayout layout = (LinearLayout) getActivity()
          .getLayoutInflater().inflate(R.layout.classfi_line, null);

      ImageView image1 = (ImageView) layout.findViewById(R.id.image_left);
      ImageView image2 = (ImageView) layout.findViewById(R.id.image_right);
      ImageView hotIcon = (ImageView) layout.findViewById(R.id.hot1);
      if (hotIcon != null && tagNo == 1) {
        hotIcon.setVisibility(View.VISIBLE);
      }
      TextView des1 = (TextView) layout.findViewById(R.id.des1);
      if (des1 != null) {
        des1.setText(categoryTextIds[(tagNo - 1) * 2]);
      }
      TextView des2 = (TextView) layout.findViewById(R.id.des2);
      if (des2 != null) {
        des2.setText(categoryTextIds[(tagNo - 1) * 2 + 1]);
      }

      if (image1 != null) {
        image1.setImageBitmap(WallpaperUtils
            .getScaledGridBackground(getMainActivity().getBaseContext()));
      }
      if (image2 != null) {
        image2.setImageBitmap(WallpaperUtils
            .getScaledGridBackground(getMainActivity().getBaseContext()));
      }

      FrameLayout frameLayout = (FrameLayout) layout
          .findViewById(R.id.left);
      if (frameLayout != null) {
        frameLayout.setOnClickListener(new TabOddClickListener(this, tagNo));
      }
      FrameLayout frameLayout2 = (FrameLayout) layout
          .findViewById(R.id.right);
      if (frameLayout2 != null) {
        frameLayout2.setOnClickListener(new TabEvenClickListener(this, tagNo));
      }
      classifyLayout.addView(layout);
    }
  }

  public static void refreshClassifyRows(HomeActivity activity) {
    activity.loadClassifyRows();
  }

  /**
   * Builds one row per pair of covers; the division drops a last unpaired cover, so 15 covers give
   * 7 rows and cover 14 is not shown.
   */
  private void loadClassifyRows() {
    if (!loaded) {
      classifyLayout.removeAllViews();
      for (int i = 0; i < dataManager.getCovers().size() / 2; i++) {
        int tagNo = (i + 1);
        LinearLayout layout = (LinearLayout) getActivity()
            .getLayoutInflater().inflate(R.layout.classfi_line, null);
        CoverInfo leftItem = (CoverInfo) dataManager.getCovers().get(
            (tagNo - 1) * 2);
        CoverInfo rightItem = (CoverInfo) dataManager.getCovers().get(
            (tagNo - 1) * 2 + 1);
        ImageView image1 = (ImageView) layout.findViewById(R.id.image_left);
        ImageView image2 = (ImageView) layout.findViewById(R.id.image_right);

        loadRowImage(image1, leftItem);
        loadRowImage(image2, rightItem);

        ImageView hotIcon1 = (ImageView) layout.findViewById(R.id.hot1);
        if (hotIcon1 != null && leftItem.hot) {
          hotIcon1.setVisibility(View.VISIBLE);
        }
        ImageView hotIcon2 = (ImageView) layout.findViewById(R.id.hot2);
        if (hotIcon2 != null && rightItem.hot) {
          hotIcon2.setVisibility(View.VISIBLE);
        }

        TextView des1 = (TextView) layout.findViewById(R.id.des1);
        if (des1 != null) {
          des1.setText(leftItem.tagName);
        }
        TextView des2 = (TextView) layout.findViewById(R.id.des2);
        if (des2 != null) {
          des2.setText(rightItem.tagName);
        }

        FrameLayout frameLayout = (FrameLayout) layout
            .findViewById(R.id.left);
        if (frameLayout != null) {
          // One shared listener serves every cell; the cover stored as the view's tag is what
          // differs between cells.
          frameLayout.setOnClickListener(itemClickListener);
          frameLayout.setTag(leftItem);
        }
        FrameLayout frameLayout2 = (FrameLayout) layout
            .findViewById(R.id.right);
        if (frameLayout2 != null) {
          frameLayout2.setOnClickListener(itemClickListener);
          frameLayout2.setTag(rightItem);
        }
        classifyLayout.addView(layout);
      }
      // Collects the tag numbers of the first covers, at most 8, for the preloader; for example, 5
      // covers give 5 tags.
      int preloadCount = Math.min(8, dataManager.getCovers().size());
      int[] tags = new int[preloadCount];
      for (int j = 0; j < preloadCount; j++) {
        tags[j] = ((CoverInfo) dataManager.getCovers().get(j)).tagNo;
      }

      WallpaperPreloader preloader = WallpaperPreloader.getInstance();
      preloader.startLoading(tags);

      loaded = true;
    }
  }

  public static void triggerDataLoad(HomeActivity activity) {
    activity.requestRemoteData();
  }

  /**
   * Without a network nothing is sent; otherwise a pending 1001 is removed first, so repeated
   * calls leave a single request queued.
   */
  private void requestRemoteData() {
    if (NetUtil.isNetworkAvailable(getActivity())) {
      handler.removeMessages(1001);
      handler.sendEmptyMessage(1001);
    }
  }

  /**
   * Covers whose visible flag is set are skipped and keep the layout's image; the others get the
   * grid background first, and then a queued task loads the thumbnail for the callback to apply.
   */
  private void loadRowImage(ImageView imageView, final CoverInfo coverInfo) {
    if (imageView == null || coverInfo == null) {
      return;
    }

    if (!coverInfo.visible) {
      imageView.setImageBitmap(WallpaperUtils
          .getScaledGridBackground(getMainActivity().getBaseContext()));
      String path = coverInfo.objUrl;
      ThumbnailCallback callback = new ThumbnailCallback(this,
          coverInfo, imageView);
      executor.execute(new ImageLoadRunnable(this, path, coverInfo, callback));
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    Analytics.onEvent(getMainActivity(), "HomeActivityClosed", "closed");
    if (adapter != null) {
      posterGallery.stopAutoScroll();
    }
    try {
      getActivity().unregisterReceiver(networkReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * newValue is not used: each switch flips the current system state, so the action follows the
   * real Wi-Fi or mobile-data setting.
   */
  @Override
  public final void onValueChanged(String key, boolean newValue) {
    if ("wifi".equals(key)) {
      if (wifiManager.isWifiEnabled()) {
        wifiManager.setWifiEnabled(false);
        Toast.makeText(
            getMainActivity(),
            getString(R.string.recommendactivity_closingwifi),
            Toast.LENGTH_SHORT).show();
      } else {
        wifiManager.setWifiEnabled(true);
        Toast.makeText(
            getMainActivity(),
            getString(R.string.recommendactivity_openingngwifi),
            Toast.LENGTH_SHORT).show();
      }
    } else if ("gprs".equals(key)) {
      // Reads and writes mobile data through reflection on ConnectivityManager; a toast appears
      // only when the setter call does not throw.
      if (invokeBooleanGetter("getMobileDataEnabled")) {
        if (invokeBooleanSetter("setMobileDataEnabled", false)) {
          Toast.makeText(
              getMainActivity(),
              getString(R.string.recommendactivity_closingdataconnection),
              Toast.LENGTH_SHORT).show();
        }
      } else {
        if (invokeBooleanSetter("setMobileDataEnabled", true)) {
          Toast.makeText(
              getMainActivity(),
              getString(R.string.recommendactivity_openingngdataconnection),
              Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  public static boolean invokeBooleanGetterFor(HomeActivity activity, String methodName) {
    return activity.invokeBooleanGetter(methodName);
  }

  private boolean invokeBooleanGetter(String methodName) {
    // A lookup or invoke failure is printed, and false is returned, so a failed read counts as
    // data off.
    Class conMgrClass = connectivityManager.getClass();
    Boolean isOpen = false;
    try {
      Method method = conMgrClass.getMethod(methodName);
      isOpen = (Boolean) method.invoke(connectivityManager);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isOpen;
  }

  /**
   * Any failure to find or invoke the setter is printed, and false is returned.
   */
  private boolean invokeBooleanSetter(String methodName, boolean paramValue) {
    // A true result means only that the call returned without an exception, not that the setting
    // actually changed.
    Class conMgrClass = connectivityManager.getClass();
    Class[] argClasses = { boolean.class };
    try {
      Method method = conMgrClass.getMethod(methodName, argClasses);
      method.invoke(connectivityManager, paramValue);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

}
