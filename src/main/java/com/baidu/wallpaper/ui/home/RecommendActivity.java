/*
 * Shows a grid of wallpaper thumbnails, three per row, fed from one of three ImageDataManager
 * instances chosen by dataSource, inside a fragment hosted by MainActivity. onCreateView builds
 * the list, footer, popup and adapter. onResume reads one-shot argument keys, configures the
 * shared title bar and asks the manager for a first page through requestLoad, passing
 * messageHandler. reloadItems and showMoreItems copy the manager's list into items, using
 * loadedCount to track how far they have copied, and decide what the footer shows. When loading
 * fails or the network is off, showLoadState swaps the grid for a panel with wifi and mobile-data
 * switches, whose toggles come back through onValueChanged.
 */
package com.baidu.wallpaper.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.common.ui.home.BelleSelectBar;
import com.baidu.common.ui.home.GridListView;
import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaperex.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.ClearBackgroundListener;
import unnamed.CommonUtils;
import unnamed.DebugLog;
import unnamed.ExitDialogUtils;
import unnamed.ImageData;
import unnamed.ImageDataManager;
import unnamed.NetUtil;
import unnamed.NetworkStateReceiver2;
import unnamed.RecommendBackListener;
import unnamed.RecommendDismissListener;
import unnamed.RecommendInvalidateRunnable;
import unnamed.RecommendItemClickListener;
import unnamed.RecommendLoadRunnable;
import unnamed.RecommendMessageHandler;
import unnamed.RecommendRefreshListener;
import unnamed.RecommendRetryClickListener;
import unnamed.RecommendScrollListener;
import unnamed.RecommendSortListener;
import unnamed.RecommendTaskRunnable;
import unnamed.RefreshHandler2;
import unnamed.DelayedFlagRunnable;
import unnamed.SettingChangeListener;
import unnamed.ThumbnailGridAdapter;
import unnamed.VisibilityAnimationListener;
import unnamed.Analytics;
import unnamed.WallpaperUtils;

/**
 * onTouch is the only gesture callback attached in the shown code, registered on the list in
 * onCreateView. onValueChanged receives the failure panel's switch toggles, which showLoadState
 * registers with the tags "wifi" and "gprs".
 */
public class RecommendActivity extends BaseFragment 
										implements 
										SettingChangeListener,
										GestureDetector.OnGestureListener,
										View.OnTouchListener
{
	
	private TitleBar titleBar = null;
	public Button retryButton = null;
	/**
	 * Created in onCreateView, registered in onResume and unregistered in onPause; both calls
	 * catch and print any exception, so registering twice or unregistering while not registered
	 * does not crash.
	 */
	private NetworkStateReceiver2 connectivityReceiver;//网络判断广播
	private RelativeLayout mainLayout = null;
	private ConnectivityManager connectivityManager = null;
	private WifiManager wifiManager = null;//监听网络的管理对象
	public ImageView backImage = null;
	/**
	 * The same two views are looked up again by id in showLoadState, which sets their listeners
	 * and checked state.
	 */
	private SlipButton wifiSwitch = null;
	private SlipButton gprsSwitch = null;
	private ListView listView = null;
	private ProgressBar progressBar = null;
	private ThumbnailGridAdapter adapter = null;
	
	
	/**
	 * These static accessors let code outside the class read and write private state through a
	 * fragment reference; they do no checks, so a null activity argument throws.
	 */
	public static MainActivity getMainActivity(
			RecommendActivity activity) {
		return activity.getMainActivity();
	}

	public static SlipButton getWifiSwitch(
			RecommendActivity activity) {
		return activity.wifiSwitch;
	}

	
	public static SlipButton getGprsSwitch(
			RecommendActivity activity) {
		return activity.gprsSwitch;
	}

	public static ThumbnailGridAdapter getAdapter(
			RecommendActivity activity) {
		return activity.adapter;
	}

	public static PopupWindow getLoadingPopup(
			RecommendActivity activity) {
		return activity.loadingPopup;
	}

	public static ListView getListView(
			RecommendActivity activity) {
		return activity.listView;
	}
	
	
	public static int getSortType(
			RecommendActivity activity) {
		return activity.sortType;
	}
	

	public static int getDataSource(
			RecommendActivity activity) {
		return activity.dataSource;
	}

	public static int getCurrentPage(
			RecommendActivity activity) {
		return activity.currentPage;
	}

	public static LinearLayout getFooterView(
			RecommendActivity activity) {
		return activity.footerView;
	}

	public static void setTitleText(
			RecommendActivity activity, String titleText) {
		activity.titleText = titleText;
	}

	public static String getTitleText(
			RecommendActivity activity) {
		return activity.titleText;
	}

	public static void setLastRefreshTime(
			RecommendActivity activity, long lastRefreshTime) {
		activity.lastRefreshTime = lastRefreshTime;
	}

	public static long getLastRefreshTime(
			RecommendActivity activity) {
		return activity.lastRefreshTime;
	}

	public static long getRefreshInterval(
			RecommendActivity activity) {
		return activity.refreshInterval;
	}

	public static ProgressBar getProgressBar(
			RecommendActivity activity) {
		return activity.progressBar;
	}

	public static int getTouchColumn(
			RecommendActivity activity) {
		return activity.touchColumn;
	}

	public static ArrayList getItems(
			RecommendActivity activity) {
		return activity.items;
	}

	public static TitleBar getTitleBar(
			RecommendActivity activity) {
		return activity.titleBar;
	}

	public static RelativeLayout getMainLayout(
			RecommendActivity activity) {
		return activity.mainLayout;
	}

	public static void setNeedBackButton(
			RecommendActivity activity, boolean needBackButton) {
		activity.needBackButton = needBackButton;
	}

	public static boolean isNeedBackButton(
			RecommendActivity activity) {
		return activity.needBackButton;
	}

	public static WifiManager getWifiManager(
			RecommendActivity activity) {
		return activity.wifiManager;
	}

	public static void setFromCache(
			RecommendActivity activity, boolean fromCache) {
		activity.fromCache = fromCache;
	}

	public static boolean isFromCache(
			RecommendActivity activity) {
		return activity.fromCache;
	}

	public static void setSortMode(
			RecommendActivity activity, int sortMode) {
		activity.sortMode = sortMode;
	}
	
	
	
	/**
	 * Read only in onKeyDown, which checks it for null and for being shown before animating it.
	 */
	private BelleSelectBar selectBar = null;

	private LinearLayout footerView;

	private PopupWindow loadingPopup = null;

	private boolean scrolling = false;
	/**
	 * Passed as the sort argument to requestLoad. onResume resets it to 0, and reloadWithSort
	 * replaces it.
	 */
	private int sortType = 0;

	/**
	 * Stays -1 until onResume copies it from the "dataSource" argument; 0, 1 and 2 select a
	 * manager in resolveDataManager.
	 */
	private int dataSource = -1;
	/**
	 * Set to pageCount just before a next-page request; pageCount counts rows of three, and
	 * loadedCount is the index of the first manager item not yet copied into items.
	 */
	private int currentPage = 0;
	private int pageCount = 0;
	private int loadedCount = 0;
	/**
	 * Set true on every resume and cleared by the first touch once items is non-empty.
	 */
	private boolean firstLoad = true;


	private Button cancelButton;

	private int firstVisible = 0;


	/**
	 * Used as the search keyword when dataSource is 2.
	 */
	private String titleText = "";
	/**
	 * Treated as a dp value: it is converted with dpToPx before being passed to scrollTo.
	 */
	private int scrollY = 0;
	private long lastRefreshTime = 0;
	/**
	 * Set to 0 for first-page loads and 1 for next-page loads, and passed as the last requestLoad
	 * argument; requestNextPage passes 100 instead when fromCache is set.
	 */
	private int loadFlag = 0;
	/**
	 * loadMore ignores calls within four times this value of the last accepted one, which is 2000
	 * ms with the default of 500.
	 */
	private long refreshInterval = 500;
	/**
	 * Set from the one-shot "needBackButton" argument and never cleared in this class, so the back
	 * icon is shown again on every later resume.
	 */
	private boolean hasBackButton = false;
	private LayoutInflater inflater = null;

	/**
	 * Set by onTouch to the column under the finger; -1 before any touch.
	 */
	private int touchColumn = -1;

	public static ImageDataManager getDataManager(int paramInt) {
		return resolveDataManager(paramInt);
	}

	/**
	 * Passes 0, 1 and 2 through unchanged and maps anything else to -1. For example, dataSource -1
	 * before onResume, or 5, both become getInstance(-1).
	 */
	private static ImageDataManager resolveDataManager(int paramInt) {
		int type = -1;
		if (paramInt == 0) {
			type = 0;
		} else if (paramInt == 1) {
			type = 1;
		} else if (paramInt == 2) {
			type = 2;
		}
		return ImageDataManager.getInstance(type);
	}

	/**
	 * The adapter was constructed with this same list, so clearing it and then calling
	 * notifyDataSetChanged empties the grid on screen.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * Written and read only through the static accessors.
	 */
	private boolean needBackButton = false;

	private boolean fromCache = false;

	private int sortMode = 0;

	/**
	 * Passed to every requestLoad call in this class as the target for load results.
	 */
	public Handler messageHandler = new RecommendMessageHandler(this);
	
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
												Bundle savedInstanceState) {
		DebugLog.logInfo("RecommendActivity", "Recommand = onCreate");
		super.onCreate(savedInstanceState);
		View contentView =  inflater.inflate(R.layout.recommend, container, false);
		// The receiver is created here but starts listening only when onResume registers it.
		connectivityReceiver = new NetworkStateReceiver2(this);
		wifiSwitch = (SlipButton) contentView.findViewById(R.id.buttonSetWifi);
		gprsSwitch = (SlipButton) contentView.findViewById(R.id.buttonSetGprs);
		// The title bar belongs to the host activity and is shared, which is why onPause and
		// onStop reset its back icon, buttons and animation.
		titleBar = getMainActivity().getTitleBar();
		retryButton = (Button) contentView.findViewById(R.id.buttonRefresh);
		backImage = (ImageView) contentView.findViewById(R.id.btnTitleBarLargePicBack);
		mainLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayoutMain);
		wifiManager = (WifiManager) getMainActivity().getSystemService(Context.WIFI_SERVICE);

		connectivityManager = (ConnectivityManager) getMainActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE);

		progressBar  = (ProgressBar)contentView.findViewById(R.id.progressBarload);
		this.inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View content = this.inflater.inflate(R.layout.loadmorenotify, null
				, false);

		// Fills the window and is focusable; loadMore shows it while a further page is requested.
		loadingPopup = new PopupWindow(content, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
		footerView = (LinearLayout) this.inflater.inflate(R.layout.list_footer, null);
		
		listView = (ListView) contentView.findViewById(R.id.imagegridview);
		
		// The draw listener is attached only when the layout supplies a GridListView; a plain
		// ListView gets none.
		if(listView instanceof GridListView){
			((GridListView)listView).setOnDrawListener(new RecommendScrollListener(this));
		}
		
		listView.setOnTouchListener(this);
		
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
	
		adapter= new ThumbnailGridAdapter(getActivity(), items,
				new RecommendInvalidateRunnable(
				this));
		
		// The footer stays hidden until reloadItems or showMoreItems decide what it should show.
		// It is added before setAdapter because older platform versions throw if addFooterView is
		// called after an adapter is set.
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(footerClickListener);

		listView.addFooterView(footerView, null, true);

		
		listView.setAdapter(adapter);
		Button btn =  ((Button) contentView.findViewById(R.id.buttonLoadmore));
		btn.setOnClickListener(new RecommendRetryClickListener(this));
		
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restores the network state saved under the key named by MainActivity.networkStatus:
		// "netunavail" shows the failure panel, "netexcept" also shows a toast, and any other
		// value leaves the view unchanged.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(((MainActivity) getActivity()).networkStatus))
		{
			String flag = savedInstanceState.getString(getMainActivity().networkStatus);
			if (flag.equals("netunavail"))
			{
				showLoadState(true, 1);
			} else if (flag.equals("netexcept"))
			{
				showLoadState(true, 1);
				Toast.makeText(getActivity(), getResources().getString(R.string.app_network_loadfailed),
						Toast.LENGTH_SHORT).show();
			}
		}
	}


	public static void reloadItems(RecommendActivity activity) {
		activity.reloadItems();
	}

	/**
	 * Rebuilds items from scratch, then sets the footer. If the manager is exhausted, only
	 * dataSource 2 shows the "no more" text and other sources keep the footer hidden; otherwise
	 * the footer shows "loading more". In both cases the button is made unclickable.
	 */
	private void reloadItems() {
		footerView.setVisibility(View.GONE);

		appendItems(true);

		adapter.notifyDataSetChanged();

		// If the list is empty or the view is gone, the footer stays hidden and the button is left
		// untouched.
		if (items.size() == 0 || getView() == null) {
			return;
		}



		Button loadMoreButton = (Button) getView().findViewById(
				R.id.buttonLoadmore);

		loadMoreButton.setClickable(false);
		if (resolveDataManager(dataSource).isExhausted()) {
			if (2 == dataSource) {
				footerView.setVisibility(View.VISIBLE);
				loadMoreButton
						.setText(R.string.recommendactivity_nomore);
			}
		} else {
			footerView.setVisibility(View.VISIBLE);
			loadMoreButton.setText(R.string.isloadingmore);


		}
	}

	/**
	 * Clears the grid, shows the progress bar and requests the first page again with the new sort,
	 * reusing the manager's current keyword.
	 */
	public final void reloadWithSort(int paramInt) {
		this.sortType = paramInt;
		footerView.setVisibility(View.GONE);
		items.clear();
		adapter.notifyDataSetChanged();

		this.loadFlag = 0;
		progressBar.setVisibility(View.VISIBLE);
		// The home tab always passes type 0; other screens pass the "type" argument, or 0 when
		// there are no arguments.
		if (getMainActivity().getTitleBar().getTitle().equals(this.getString(R.string.app_tabbar_wallpaper_home)))
		{
			resolveDataManager(dataSource).requestLoad(true, paramInt,
					resolveDataManager(dataSource).getKeyword(), 0, messageHandler, loadFlag);
		} else {
			resolveDataManager(dataSource).requestLoad(true, paramInt,
					resolveDataManager(dataSource).getKeyword(),
					this.getArguments() != null ? this.getArguments().getInt("type") : 0, messageHandler,
					loadFlag);
		}
	}

	@Override
	public final void onResume() {

		DebugLog.logInfo("RecommendActivity", "Recommand - onResume");
		DebugLog.info("moon", "Recommand - onResume");
		super.onResume();



		Analytics.onEvent(getMainActivity(), "RecommendOpen", "open");

		try {
			getActivity().registerReceiver(connectivityReceiver,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//排序逻辑触发
		if (sortMode == 1) {
			this.titleBar.getTextViewHotest().setTextColor(Color.parseColor("#FF30a5ff"));
			this.titleBar.getTextViewLastest().setTextColor(Color.parseColor("#ffffff"));
			this.titleBar.getSortButton().setBackgroundDrawable(getMainActivity().getResources().getDrawable(R.drawable.btntitlebarsort2));

		} else {
			this.titleBar.getTextViewLastest().setTextColor(Color.parseColor("#FF30a5ff"));
			this.titleBar.getTextViewHotest().setTextColor(Color.parseColor("#ffffff"));
			this.titleBar.getSortButton().setBackgroundDrawable(getMainActivity().getResources().getDrawable(R.drawable.btntitlebarsort1));
		}
		
		
		// Each resume restarts at the first page with sort 0. sortMode only chooses the title bar
		// colors and sort icon above and does not change sortType.
		loadFlag = 0;
		sortType = 0;

		firstLoad = true;
		this.getMainActivity().otherTitleShown = false;
		this.getMainActivity().titleShown = true;
		titleBar.setVisibility(View.VISIBLE);
		getMainActivity().setTabBarVisible(true);


		// The argument is read only the first time. Afterwards the current field is written back,
		// so the arguments and the field stay equal across recreation.
		if (getArguments() != null && getArguments().containsKey("dataSource")) {
			if (dataSource == -1) {
				dataSource = getArguments().getInt("dataSource");
			} else {
				getArguments().putInt("dataSource", dataSource);
			}

		}

		if ((getArguments() != null) && getArguments().containsKey("title")) {

			titleText = getArguments().getString("title");
			titleBar.setTitle(titleText);

		} else {

			titleBar.setTitle(this.getString(R.string.app_tabbar_wallpaper_home));
		}

		// "notRetrived" forces a fresh first-page load even when items already holds data. The key
		// is removed afterwards, so the next resume takes the other branch.
		if (getArguments() != null && getArguments().containsKey("notRetrived")) {

			showLoadState(false, 1);
			titleBar.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.GONE);
			items.clear();
			adapter.notifyDataSetChanged();

			this.listView.scrollTo(0, dpToPx(getActivity(), scrollY));

			progressBar.setVisibility(View.VISIBLE);
			if (2 == dataSource) {
				resolveDataManager(dataSource).requestLoad(true, 0, titleText,
						getArguments().getInt("type"), messageHandler, loadFlag);
			} else {
				resolveDataManager(dataSource).requestLoad(true, 0, "",
						getArguments().getInt("type"), messageHandler, loadFlag);
			}

			getArguments().remove("notRetrived");
		} else {
			// Otherwise a request is made only when the grid is empty. When offline, the failure
			// panel is shown and no request is made; reloadItems then copies whatever the manager
			// already holds.
			if (items.size() == 0) {
				if (!NetUtil.isNetworkAvailable(getActivity())) {
					showLoadState(true, 1);
				} else {
					showLoadState(false, 1);
					
						progressBar.setVisibility(View.VISIBLE);
					
					if (2 == dataSource) {
						resolveDataManager(dataSource).requestLoad(false, 0, titleText,
								getArguments().getInt("type"), messageHandler, loadFlag);
					} else {
						resolveDataManager(dataSource).requestLoad(true, 0, "",
								getArguments().getInt("type"), messageHandler, loadFlag);
					}

				}
			}
			reloadItems();
		}

		// One-shot keys such as "scrollToTop", "position", "needBack" and "needBackButton" are
		// removed after use so a later resume does not apply them again.
		if (getArguments() != null && getArguments().containsKey("scrollToTop")) {
			this.listView.scrollTo(0, dpToPx(getActivity(), scrollY));
			getArguments().remove("scrollToTop");
		}


		if (getArguments() != null && getArguments().containsKey("position")) {
			int pos = getArguments().getInt("position");
			DebugLog.logInfo("RecommendActivity", "bundle position:" + pos);
			// Only positions above 3 are applied, moved back by one: position 7 selects 6, and 0
			// to 3 leave the list where it is.
			if (pos>3) {
				pos--;
				listView.setSelection(pos);
			}

			getArguments().remove("position");
		}

		if (getArguments() != null && getArguments().containsKey("needBack")) {
			backUrl = "back";
			getArguments().remove("needBack");
		}

		if (getArguments() != null && getArguments().containsKey("needBackButton")) {
			hasBackButton = true;
			getArguments().remove("needBackButton");
		}

		if (hasBackButton) {
			titleBar.setLargePicBackVisible(true);
			titleBar.setIconButtonOnClicker(new RecommendBackListener(this));
		}

		// For every source except 0, the host's title-hide timer is restarted.
		if (dataSource != 0) {
			getMainActivity().cancelHideTimer();
			getMainActivity().scheduleHideTitle();
		}

		if (adapter!=null) {
			adapter.reset();			
		}
		if(listView != null){
			listView.invalidateViews();
		}

		// The title bar gets a refresh button on the "chose" screen, a sort frame for dataSource
		// 1, and neither for other sources. Padding pushes the content below the title bar only
		// while the retry button is hidden.
		if (this.getString(R.string.recommendactivity_chose).equals(this.getArguments()
				.getString("title")))
		{
			if (retryButton.getVisibility() != View.VISIBLE)
			{

				mainLayout.setPadding(0, titleBar.getBottom(), 0, 0);
				titleBar.setVisibility(View.VISIBLE);
			}

			titleBar.setTitle(this.getString(R.string.recommendactivity_chose));
			titleBar.setRefreshButtonVisible(true);
			titleBar.setCancelButtonVisible(false);
			titleBar.setSortFrameVisible(false);
			titleBar.getRefreshButton().setOnClickListener(
					new RecommendRefreshListener(this));
		} else if (this.getArguments().getInt("dataSource") == 1)
		{
			titleBar.setSortFrameVisible(true);
			titleBar.setRefreshButtonVisible(false);
			titleBar.getTextViewSort().setOnClickListener(new RecommendSortListener(this));
		}else {
			titleBar.setRefreshButtonVisible(false);
			titleBar.setSortFrameVisible(false);
		}

	}

	public static void showLoadState(RecommendActivity activity, boolean paramBoolean, int paramInt) {
		activity.showLoadState(paramBoolean, paramInt);
	}

	
	/**
	 * When loadFailed is true the panel is shown; when false it is hidden and the background is
	 * made transparent again. The title bar is hidden in both cases. For source, 1 means a
	 * main-page load failure with network hints, 2 hides the hints, and 3 shows "no compatible
	 * data" with a retry label. It uses getView(), so it must run after the view exists.
	 */
	private void showLoadState(boolean loadFailed, int source) {

		TextView loadFailedPrompt = null;
		TextView openNetwoekText = null;
		TextView openMobileNetwork = null;
		SlipButton buttonSetWifi = null;
		SlipButton buttonSetGPRS = null;
		TextView textViewWifi = null;
		TextView textViewGPRS = null;

		titleBar.setVisibility(View.GONE);
		mainLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));

		ImageView smileImage = (ImageView) getView().findViewById(
				R.id.imgFailedSmile);

		loadFailedPrompt = (TextView) getView().findViewById(
				R.id.textViewloadfailedRecomment);
		openNetwoekText = (TextView) getView().findViewById(
				R.id.textview_notify_set_network);
		openMobileNetwork = (TextView) getView().findViewById(
				R.id.textview_notify_reset_network);
		buttonSetWifi = (SlipButton) getView().findViewById(
				R.id.buttonSetWifi);
		buttonSetGPRS = (SlipButton) getView().findViewById(
				R.id.buttonSetGprs);
		textViewWifi = (TextView) getView().findViewById(
				R.id.TextViewWifi);
		textViewGPRS = (TextView) getView().findViewById(
				R.id.TextViewGprs);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		ViewGroup.LayoutParams lp = smileImage.getLayoutParams();
		// The tags given here are the ones onValueChanged compares against. The switch states
		// below show the wifi and mobile-data state at the time of the call.
		buttonSetWifi.setListener("wifi", this);
		buttonSetGPRS.setListener("gprs", this);
		if (wifiManager.isWifiEnabled()) {
			buttonSetWifi.setChecked(true);
		} else {
			buttonSetWifi.setChecked(false);
		}
		if (isNetworkSwitchOn("getMobileDataEnabled")) {
			buttonSetGPRS.setChecked(true);
		} else {
			buttonSetGPRS.setChecked(false);
		}
		// Only 240 and 160 dpi screens resize the image, to 198 and 132 px; other densities keep
		// the layout sizes.
		if (240 == dm.densityDpi) {
			lp.height = 198;
			lp.width = 198;

			smileImage.setLayoutParams(lp);
		} else if (160 == dm.densityDpi) {
			buttonSetWifi.scaleToSmall();
			buttonSetGPRS.scaleToSmall();
			textViewWifi.setPadding(10, 0, 0, 11);
			textViewGPRS.setPadding(5, 0, 0, 11);
			openMobileNetwork.setPadding(10, 0, 0, 0);

			lp.height = 132;
			lp.width = 132;

			smileImage.setLayoutParams(lp);
		}

		if (source == 1) {
			loadFailedPrompt.setText(R.string.load_mainpage_failed);
			openNetwoekText.setText(R.string.check_network_retry);
			// A failed main-page load clears the top padding that onResume may have set for the
			// title bar.
			if (loadFailed) {
				mainLayout.setPadding(0, 0, 0, 0);
			}
		} else if (source == 3) {
			loadFailedPrompt.setText(R.string.no_compatiable_data);
			openNetwoekText.setText(R.string.retry_later);
			retryButton.setText(R.string.retry);
		}

		if (loadFailed) {
			retryButton.setVisibility(View.VISIBLE);

			smileImage.setVisibility(View.VISIBLE);

			if (source == 1) {
				openNetwoekText.setVisibility(View.VISIBLE);
				openMobileNetwork.setVisibility(View.VISIBLE);
			} else if (source == 2) {
				openNetwoekText.setVisibility(View.GONE);
				openMobileNetwork.setVisibility(View.GONE);
			} else if (source == 3) {
				openNetwoekText.setVisibility(View.VISIBLE);
			}

			loadFailedPrompt.setVisibility(View.VISIBLE);

			buttonSetWifi.setVisibility(View.VISIBLE);
			buttonSetGPRS.setVisibility(View.VISIBLE);
			textViewWifi.setVisibility(View.VISIBLE);
			textViewGPRS.setVisibility(View.VISIBLE);

			retryButton
					.setOnClickListener(new RecommendDismissListener(this, source, smileImage,
							loadFailedPrompt));

		} else {
			retryButton.setVisibility(View.GONE);
			smileImage.setVisibility(View.GONE);
			loadFailedPrompt.setVisibility(View.GONE);
			openNetwoekText.setVisibility(View.GONE);
			openMobileNetwork.setVisibility(View.GONE);			

			buttonSetWifi.setVisibility(View.GONE);
			buttonSetGPRS.setVisibility(View.GONE);
			textViewWifi.setVisibility(View.GONE);
			textViewGPRS.setVisibility(View.GONE);
			mainLayout.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	


	public static boolean isNetworkSwitchOn(
			RecommendActivity activity, String s) {
		return activity.isNetworkSwitchOn(s);
	}

	// The mobile data switch is only reachable through hidden ConnectivityManager methods
	private boolean isNetworkSwitchOn(String methodName) {
		// Calls the named no-argument method by reflection. Any exception is printed and the
		// result stays false, so a device without the method shows mobile data as off.
		Class cma = connectivityManager.getClass();
		Boolean flag = false;
		try {
			Method method = cma.getMethod(methodName);
			flag = (Boolean) method.invoke(connectivityManager);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return flag;
	}


	/**
	 * Holds the result of the last setNetworkSwitch call; onValueChanged reads it to decide
	 * whether to show a toast.
	 */
	private boolean switchApplied = false;

	private void setNetworkSwitch(String methodName, boolean flag) {
		Class cma = connectivityManager.getClass();
		Class[] types = new Class[] { boolean.class };
		// Reset first so a failed reflective call leaves it false; it becomes true only when
		// invoke returns normally.
		switchApplied = false;
		try {
			Method method = cma.getMethod(methodName, types);
			method.invoke(connectivityManager, flag);
			switchApplied = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Work out which grid column the touch falls in
		touchColumn = -1;
		// Subtracts one item width per step until x goes below -0.1. With a width of 160 and x =
		// 200: 200 becomes 40 (column 0), then -120 (column 1), so the touch is in column 1. Any x
		// from 0 up to but not including 160 gives column 0.
		float tempX = event.getX();
		while (tempX > -0.1f) {
			tempX -= WallpaperUtils.getGridItemWidth(getMainActivity().getBaseContext());
			touchColumn++;
		}

		if (firstLoad && items.size() > 0) {
			firstLoad = false;
		}

		if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			downY = -1;
			scrolling = false;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}


		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// -1 means no press was recorded, so a move that arrives without a down event uses its
			// own point as the start.
			if (downY == -1) {
				downY = event.getY();
			}

			moveY = event.getY();

			// A drag of more than 20 px down shows the title bar and more than 20 px up hides it,
			// except for dataSource 0.
			if (moveY - downY > 20) {

				if (0 != dataSource) {
					(getMainActivity()).setTitleShown(true);
				}
			} else if (moveY - downY < -20) {
				if (0 != dataSource) {
					(getMainActivity()).setTitleShown(false);
				}

			}

		}

		// Returns false so the list still handles scrolling and item clicks.
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		float y1 = e.getY();
		downY = y1;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		downY = -1;

		if (e1 == null || e2 == null) {
			return false;
		}
		float y1 = e2.getY();
		float y2 = e1.getY();

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// Despite its name, firstVisiblePosition holds the last visible position. The method
		// returns true when the list is at an edge: either mid-list while scrolling is set, or,
		// when scrolling is not set, with the first item at the top and the finger moving down
		// (distanceY < 0), or with the last item visible and the finger moving up (distanceY > 0).
		firstVisible = listView.getFirstVisiblePosition();
		int firstVisiblePosition = listView.getLastVisiblePosition();
		int mCount = listView.getCount();
		int top = 0;

		boolean bTop = false;

		if (scrolling && firstVisible != 0 && firstVisiblePosition != (mCount - 1)) {
			bTop = true;
		} else {
			// getChildAt is only consulted when firstVisible is 0, where the adapter position and
			// the child index are the same.
			View childAt = listView.getChildAt(firstVisible);
			if (!scrolling) {
				if (childAt != null && ((scrolling || firstVisible == 0))) {
					bTop = ((firstVisible == 0)) && (childAt.getTop() == top)
							&& (distanceY < 0) ? true : false;
				}
				if ((firstVisiblePosition == (mCount - 1)) && (distanceY > 0)) {
					bTop = true;
				}
			}
		}



		return bTop;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}



	@Override
	public final void onPause() {
		super.onPause();
		Analytics
				.onEvent(getMainActivity(), "RecommendClosed", "closed");
		try {
			getActivity().unregisterReceiver(connectivityReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		getMainActivity().getTitleBar().setLargePicBackVisible(false);
		getMainActivity().showOtherTitle();
		// When the host's tab bar has index 1 focused, the failure panel is hidden using source 2.
		if (getMainActivity().getTabBar().getFocusedButtonIndex() == 1) {
			showLoadState(false, 2);
		}

		backEnabled = false;
		// The adapter and the shared title bar are reset here because the title bar outlives this
		// fragment.
		if (adapter!=null) {
			adapter.refresh();
		}
		this.titleBar.setRefreshButtonVisible(false);
		this.titleBar.setSortFrameVisible(false);
	}

	@Override
	public final void onStop() {
		super.onStop();

		getMainActivity().getTitleBar().setLargePicBackVisible(false);
		getMainActivity().getTitleBar().clearAnimation();
	}

	


	 @Override
	 public final boolean onOptionsItemSelected(MenuItem paramMenuItem)
	 {
	 // Returns true for the feedback and exit items and false for any other id, so the host can
	 // handle them.
	 switch (paramMenuItem.getItemId())
	 {
	 case R.id.feedback:
	 {
	 Intent localIntent = new Intent();
	 localIntent.setClass(getActivity(), FeedbackView.class);
	 startActivity(localIntent);
	 break;
	 }
	 case R.id.exitapp:
	 {
	 ExitDialogUtils.showExitConfirm(getActivity());
	 break;
	 }
	 default:
	 return false;
	 }
	 return true;
	 }

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the select bar is showing, Back closes it with a 300 ms shrink-and-fade toward its
		// horizontal center at 10% of its height, and the key is consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.selectBar != null) && (this.selectBar.isShown())) {
			BelleSelectBar bar = this.selectBar;
			
			
			
			AnimationSet animation = new AnimationSet(false);
			// ScaleAnimation(float fromX, float toX, float fromY, float toY,
			// int pivotXType, float pivotXValue, int pivotYType, float
			// pivotYValue)
			Animation localScaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF,0.1f);

			Animation localAlphaAnimation = new AlphaAnimation(1, 0);
			animation.addAnimation(localScaleAnimation);
			animation.addAnimation(localAlphaAnimation);
			animation.setDuration(300);
			if (bar != null) {
				animation.setAnimationListener(new  VisibilityAnimationListener(this, bar));
			}
			this.selectBar.startAnimation(animation);

			cancelButton.setVisibility(Button.GONE);
			return true;
		}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back on dataSource 2 switches the host to tab 1 and then still passes the key to
				// super.
				if (2 == dataSource) {

					getMainActivity().setCurrentTab(1);
				}
			}


		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Multiplies pxValue by the screen density and rounds half up. For example, 11 at density 1.5
	 * gives 16.5 + 0.5 = 17.0, which becomes 17.
	 */
	public static int dpToPx(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue * scale + 0.5f);
	}

	public static void loadMore(RecommendActivity activity) {

		// The timestamp is updated before the manager checks, so a call that stops at the
		// exhausted check still restarts the throttle window. For example, a call 1500 ms after
		// the last accepted one returns at once, and one at 2500 ms goes on.
		long currTime = System.currentTimeMillis();
		if (currTime - activity.lastRefreshTime < activity.refreshInterval * 4) {
			return;
		}

		activity.lastRefreshTime = currTime;


		if (resolveDataManager(activity.dataSource) == null || resolveDataManager(activity.dataSource).isExhausted()) {
			return;
		}

		activity.currentPage = activity.pageCount;
		View dialogContent = activity.getActivity().getWindow().getDecorView();// 获取当前Activity的内容视图
		// Marks the request as a next page. The popup is placed over the window at y = 650, and
		// the footer is hidden while the request runs.
		activity.loadFlag = 1;
		if (!resolveDataManager(activity.dataSource).isExhausted()) {
			activity.loadingPopup.showAtLocation(dialogContent, Gravity.NO_GRAVITY, 0, 650);
		}
		activity.footerView.setVisibility(View.GONE);

		resolveDataManager(activity.dataSource).requestLoad(false,
				activity.sortType, null, 0, activity.messageHandler,
				activity.loadFlag);

	}

	/**
	 * Like reloadItems but appends only new items. When more data remains, it shows "loading more"
	 * if the network is up and a network-error text if not.
	 */
	public final void showMoreItems() {
		footerView.setVisibility(View.GONE);

		appendItems(false);

		adapter.notifyDataSetChanged();
		if (items.size() == 0 || getView() == null) {
			return;
		}



		Button loadMoreButton = (Button) getView().findViewById(
				R.id.buttonLoadmore);

		loadMoreButton.setClickable(false);
		if (resolveDataManager(dataSource).isExhausted()) {
			if (2 == dataSource) {
				footerView.setVisibility(View.VISIBLE);
				loadMoreButton
						.setText(R.string.recommendactivity_nomore);
			}
		} else {
			if (NetUtil.isNetworkAvailable(getActivity())) {
				footerView.setVisibility(View.VISIBLE);
				loadMoreButton.setText(R.string.isloadingmore);
			} else {
				footerView.setVisibility(View.VISIBLE);
				loadMoreButton.setText(R.string.networkerror);
			}

		}
	}

	/**
	 * Copies manager items from loadedCount to the end, tagging each with dataSource. If the
	 * manager's list has shrunk below loadedCount, nothing is copied and loadedCount drops to the
	 * new size. Rows are items divided by three, rounded up: 10 items give 3 + 1 = 4.
	 */
	private void appendItems(boolean invalid) {

		if (invalid) {
			items.clear();
			this.loadedCount = 0;
			pageCount = 0;
		}
		ArrayList list = resolveDataManager(dataSource).getList();
		int size = list.size();

		for (int index = loadedCount; index < size; index++) {
			ImageData item = (ImageData) list.get(index);
			item.setMode(dataSource);
			items.add(item);

		}
		loadedCount = size;


		// three thumbnails per row
		int prePageSize = loadedCount / 3;
		pageCount = prePageSize + ((loadedCount % 3 == 0) ? 0 : 1);

	}

	/**
	 * Unlike loadMore, this has no throttle or exhausted check. dataSource 2 searches with
	 * titleText, and a cached source requests with sort 0 and flag 100.
	 */
	public static void requestNextPage(RecommendActivity activity) {

		activity.currentPage = activity.pageCount;

		activity.loadFlag = 1;
		if (activity.dataSource == 2) {
			resolveDataManager(activity.dataSource).requestLoad(
					false,
					activity.sortType, activity.titleText, 0,
					activity.messageHandler, activity.loadFlag);
		} else {
			if (activity.fromCache) {
				resolveDataManager(activity.dataSource).requestLoad(
						false,
						0, "", 0,
						activity.messageHandler, 100);

			} else {
				resolveDataManager(activity.dataSource).requestLoad(
						false,
						activity.sortType, null, 0,
						activity.messageHandler, activity.loadFlag);
			}

		}

	}

	@Override
	public final void onValueChanged(String tag, boolean open) {

		// Each switch flips the state the device reports now and ignores open. Wifi always shows a
		// toast; mobile data shows one only when the reflective call succeeded.
		if ("wifi".equals(tag)) {
			if (wifiManager.isWifiEnabled()) {// 判断当前Wifi是否打开
				wifiManager.setWifiEnabled(false);
				CommonUtils.showToast(getActivity(), R.string.recommendactivity_closingwifi);
			} else {
				wifiManager.setWifiEnabled(true);
				CommonUtils.showToast(getActivity(),
						R.string.recommendactivity_openingngwifi);
			}
		} else if ("gprs".equals(tag) == true) {
			if (isNetworkSwitchOn("getMobileDataEnabled") == true) {
				setNetworkSwitch("setMobileDataEnabled", false);
				if (switchApplied) {
					CommonUtils.showToast(getActivity(),
							R.string.recommendactivity_closingdataconnection);
				}
			} else {
				setNetworkSwitch("setMobileDataEnabled", true);
				if (switchApplied) {
					CommonUtils.showToast(getActivity(),
							R.string.recommendactivity_openingngdataconnection);
				}
			}
		}
	}



	


	
	public Runnable scrollRunnable = new DelayedFlagRunnable(this);

	/**
	 * Field initializers run when the fragment is constructed, before onCreateView, so this
	 * listener already exists when it is attached to the footer there.
	 */
	private View.OnClickListener footerClickListener = new ClearBackgroundListener(this);

	/**
	 * -1 means no press is recorded; onTouch and onFling reset it to -1.
	 */
	private float downY = -1;
	private float moveY = 0;

	/**
	 * These helpers are each constructed with this fragment when it is created.
	 */
	Handler scrollHandler = new RefreshHandler2(this);


	Runnable loadRunnable = new RecommendLoadRunnable(
			this);

	Runnable refreshRunnable = new RecommendTaskRunnable(
			this);

}
