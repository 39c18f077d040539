/*
 * Runs the settings screen fragment. onCreateView inflates the layout, routes each row to onClick
 * and the push switch to onValueChanged, registers a broadcast receiver and builds a spinner
 * progress dialog. onResume then refreshes the title bar, the new-version marker, the
 * picture-quality label and the divider sizes, and starts a MoreViewHandlerThread. checkUpdate and
 * clearCache return status strings instead of touching views. Version data that checkUpdate stores
 * in AppConfig is read back by onResume and showUpgradeDialog, and static accessors at the end
 * expose private state to code holding a MoreView reference.
 */
package com.baidu.wallpaper.ui.more;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.SlipButton;
import com.baidu.wallpaperex.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.HttpClient;
import unnamed.SettingChangeListener;
import unnamed.BaseFragment;
import unnamed.AutoSetDialog;
import unnamed.MoreViewReceiver;
import unnamed.MoreViewHandler;
import unnamed.BackgroundTaskClickListener;
import unnamed.ExitDialogListener;
import unnamed.MoreViewHandlerThread;
import unnamed.BackKeyListener2;
import unnamed.CacheTask;
import unnamed.PicQualityDialog;
import unnamed.AppConfig;
import unnamed.WallpaperFiles;
import unnamed.ChannelReader;
import unnamed.WallpaperUtils;
import unnamed.AppInfoProvider;
import unnamed.DebugLog;
import unnamed.Analytics;
import unnamed.DialogStrings;
import unnamed.UpdateChecker;
import unnamed.DeviceUuid;
import unnamed.PreferenceStore;

/**
 * Serves as the click listener for every settings row and as the SettingChangeListener for the
 * push switch, so all user input arrives through onClick and onValueChanged.
 */
public class MoreView extends BaseFragment implements
		SettingChangeListener, OnClickListener {
	private RelativeLayout autoPlayLayout, feedbackLayout, picQualityLayout,
			 oneKeySetLayout, updateLayout,
			downloadAddrLayout2, helpLayout, aboutLayout, clearCacheLayout;
	public AlertDialog upgradeDialog;
	private TextView picQualityText;
	/**
	 * Both names hold the same string: picQualityPrefsName names the SharedPreferences file that
	 * updatePicQualityText reads, and it is also the broadcast action the receiver is registered
	 * for.
	 */
	public static String picQualityKey = "pic_quality";
	public static String picQualityPrefsName = "pic_quality";
	private ImageView newImage, lineOne, lineTwo, lineThree, lineFour,
			lineFive, lineSix;
	private SlipButton pushSwitch;
	private PreferenceStore pushManager;
	/**
	 * Compared against the class names of running services in isServiceRunning to decide whether
	 * push must be started or stopped.
	 */
	public final String pushServiceName = "com.baidu.wallpaper.push.VSPushServiceEX";
	public IntentFilter intentFilter;
	/**
	 * Built during construction, so it already exists when onCreateView registers it, and
	 * onDestroy unregisters this same instance.
	 */
	public BroadcastReceiver receiver = new MoreViewReceiver(this);
	private CacheTask clearCacheTask;
	/**
	 * Set to 1 when the clear-cache row is tapped and read through getClearCacheFlag; nothing in
	 * this class sets it back.
	 */
	private int clearCacheFlag;
	private ProgressDialog progressDialog;
	/**
	 * Assigned in onCreateView and reloaded by onResume, so it is null until the view has been
	 * created.
	 */
	private AutoSetDialog checker = null;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.moreview, container, false);
		pushManager = PreferenceStore.getInstance(getMainActivity());
		newImage = (ImageView) v.findViewById(R.id.newimage);
		autoPlayLayout = (RelativeLayout) v.findViewById(R.id.more_autoplay);
		feedbackLayout = (RelativeLayout) v.findViewById(R.id.more_feedback);
		picQualityLayout = (RelativeLayout) v.findViewById(R.id.more_picQuality);		
		oneKeySetLayout = (RelativeLayout) v.findViewById(R.id.OneKeySetWallPaper);
		updateLayout = (RelativeLayout) v.findViewById(R.id.more_update);
		downloadAddrLayout2 = (RelativeLayout) v
				.findViewById(R.id.more_downloadaddr);
		helpLayout = (RelativeLayout) v.findViewById(R.id.more_help);
		aboutLayout = (RelativeLayout) v.findViewById(R.id.more_about);
		clearCacheLayout = (RelativeLayout) v.findViewById(R.id.more_clearcache);
		picQualityText = (TextView) v.findViewById(R.id.textViewPicQuality);
		pushSwitch = (SlipButton) v.findViewById(R.id.setpush);
		// The switch starts from the stored push state, and the "pushMsg" key passed next is the
		// one onValueChanged matches before acting.
		pushSwitch.setChecked(PreferenceStore.isEnabled());
		pushSwitch.setListener("pushMsg", this);
		checker = AutoSetDialog.getInstance(getActivity());

		intentFilter = new IntentFilter(picQualityPrefsName);
		getActivity().registerReceiver(receiver, intentFilter);
		lineOne = (ImageView) v.findViewById(R.id.ImageViewLineOne);
		lineTwo = (ImageView) v.findViewById(R.id.ImageViewLineTwo);
		lineThree = (ImageView) v.findViewById(R.id.ImageViewLineThree);
		lineFour = (ImageView) v.findViewById(R.id.ImageViewLineFour);
	 	lineFive = (ImageView) v.findViewById(R.id.ImageViewLineFive);
		lineSix = (ImageView)v.findViewById(R.id.ImageViewLineSix);		
		autoPlayLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		picQualityLayout.setOnClickListener(this);	
		oneKeySetLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		downloadAddrLayout2.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);

		// Built once per view and handed out through getProgressDialog. setCancelable(false) keeps
		// the back key and outside taps from dismissing it, so back-key handling is left to
		// BackKeyListener2.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		progressDialog.setMessage(getResources().getString(
				R.string.moreview_checkinguploading));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setOnKeyListener(new BackKeyListener2(this));

		return v;
	};
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);// 取消接收者消息
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onResume() {
		// Disables the activity menu while this screen is shown; onPause sets it back to true.
		MainActivity.menuEnabled = false;
		// For the "124p" channel the update row and its divider are hidden; nothing in this class
		// makes them visible again.
		if (ChannelReader.getChannel(getMainActivity()).equals("124p")) {
			updateLayout.setVisibility(View.GONE);
			lineThree.setVisibility(View.GONE);
		}
		DebugLog.info("moon", "MoreView.onResume");
		super.onResume();
		Analytics.logEvent(getMainActivity(), "MoreViewOpen", "open");
		getMainActivity().getTitleBar().setTitle(
				getResources().getString(R.string.app_titile_more));
		getMainActivity().getTitleBar().setLargePicBackVisible(false);
		getMainActivity().setTabBarVisible(false);
		getMainActivity().getTitleBar().getIconButton().setClickable(false);
		// The new-version mark uses the same numeric part-by-part comparison against the last
		// version saved by checkUpdate.
		if ((WallpaperUtils.compareVersions(AppConfig.getInstance().getLastVersion(), WallpaperUtils
				.getVersionName(getMainActivity().getBaseContext())) > 0))
			newImage.setVisibility(View.VISIBLE);
		else
			newImage.setVisibility(View.GONE);
		// A new thread is started on every resume, not only on the first one.
		new MoreViewHandlerThread(this).start();
		checker.loadConfig();
		updatePicQualityText();
		// 根据屏幕分辨率调整分割线宽度
		DisplayMetrics dm = new DisplayMetrics();   
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// At medium density the six dividers are set to 1 pixel and the switch is scaled down,
		// while extra-high density scales the switch up. All six lines receive lineOne's own
		// LayoutParams object, so they share one instance afterwards. Other densities keep the
		// layout's sizes.
		if(DisplayMetrics.DENSITY_MEDIUM == dm.densityDpi){
			LayoutParams s = lineOne.getLayoutParams();
			s.height = 1;
			lineOne.setLayoutParams(s);
			lineTwo.setLayoutParams(s);
			lineThree.setLayoutParams(s);
			lineFour.setLayoutParams(s);
			lineFive.setLayoutParams(s);
			lineSix.setLayoutParams(s);
			pushSwitch.scaleToSmall();
		}else if(DisplayMetrics.DENSITY_XHIGH == dm.densityDpi){
			pushSwitch.scaleToLarge();
		}else{			
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		MainActivity.menuEnabled = true;
		Analytics.logEvent(getMainActivity(), "MoreViewClosed", "closed");
		DebugLog.info("moon", "Moreview.onPause");
		backEnabled = false;
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		menu.clear();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	/**
	 * The negative button reads "exit" when the stored force flag is exactly "1" and "later"
	 * otherwise; a missing flag defaults to "0". The body is the stored note, or a placeholder
	 * string when none was saved. Any exception leaves the dialog unshown.
	 */
	public final void showUpgradeDialog() {
		try {
			boolean isForce = AppConfig.getInstance()
					.getString(AppConfig.keyIsForce, "0").equals("1");
			String cancelStr = isForce ? getResources().getString(R.string.moreview_exit)
					: getResources().getString(R.string.moreview_yihouzaishuo);
			upgradeDialog = new AlertDialog.Builder(getActivity()).create();
			upgradeDialog.setButton(
					getResources().getString(R.string.moreview_upgrade),
					new BackgroundTaskClickListener(this));
			upgradeDialog.setButton2(cancelStr, new ExitDialogListener(this,
					isForce));
			upgradeDialog.setTitle(getResources().getString(R.string.moreview_therehasnew));
			TextView text = new TextView(getActivity());
			text.setPadding(13, 10, 10, 10);
			text.setTextColor(Color.WHITE);
			text.setTextSize(16);
			text.setText(AppConfig.getInstance().getString(AppConfig.keyApkNote,
					getResources().getString(R.string.moreview_zhanwugengxinshuoming)));
			upgradeDialog.setView(text);
			upgradeDialog.show();

		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Most rows log an analytics event and switch to a tab by tag; the picture-quality and
		// clear-cache rows stay on this screen.
		case R.id.OneKeySetWallPaper:// 一键设置
			Analytics.logEvent(getMainActivity(), "MoreOneKeySet", "OneKeySet");
			getMainActivity().showTabByTag("tag_onekey_setWallpaper");
			break;
		case R.id.more_autoplay:// 壁纸自动更换
			Analytics.logEvent(getMainActivity(), "MoreAutoChange", "AutoChange");
			AutoChangeView.openedFromBack = false;
			getMainActivity().showTabByTag("tag_autochage");
			break;
		case R.id.more_feedback:// 反馈
			Analytics.logEvent(getMainActivity(), "MoreFeedback", "Feedback");
			getMainActivity().showTabByTag("tag_feedback");
			break;
		case R.id.more_picQuality: // 图片显示质量
			Analytics.logEvent(getMainActivity(), "MorePicQuality", "PicQuality");
			new PicQualityDialog(getActivity()).show();
			break;
		case R.id.more_clearcache:// 清除缓存
			Analytics.logEvent(getMainActivity(), "MoreClearCache", "ClearCache");
			// The flag is set before the task starts, so it already reads 1 while the cache clear
			// runs.
			clearCacheFlag = 1;
			clearCacheTask = new CacheTask(this, (byte) 0);
			clearCacheTask.execute("clear");
			break;
		case R.id.more_update:// 软件更新
			// This row goes through UpdateChecker instead of checkUpdate, and unlike the other
			// rows it logs no analytics event.
			AppInfoProvider infoProvider = new AppInfoProvider(getMainActivity());
			DialogStrings strs = DialogStrings
					.getInstance(getMainActivity());
			UpdateChecker upgrader = new UpdateChecker(getMainActivity(),
					infoProvider, strs);
			upgrader.startCheck();
			break;
		case R.id.more_downloadaddr:// 官方下载
			Analytics.logEvent(getMainActivity(), "DownloadAddr", "DownloadAddr");
			getMainActivity().showTabByTag("tag_downoadaddr");
			break;
		case R.id.more_help:// 帮助
			Analytics.logEvent(getMainActivity(), "MoreHelp", "Help");
			getMainActivity().showTabByTag("tag_helpview");
			break;
		case R.id.more_about:// 关于
			Analytics.logEvent(getMainActivity(), "MoreAbout", "About");
			getMainActivity().showTabByTag("tag_about");
			break;
		}
	}

	public final void updatePicQualityText() {
		SharedPreferences sp = getActivity().getSharedPreferences(
				picQualityPrefsName, Context.MODE_PRIVATE);
		// A missing key falls back to 2, so a fresh install shows the moren label; 0 shows gaoqing
		// and 1 shows biaozhun. Any value other than 0 or 1, for example 5, also shows moren.
		int value = sp.getInt(picQualityKey, 2);
		if (0 == value)
			picQualityText.setText(getResources().getString(
					R.string.moreview_picquality_item_gaoqing_text));
		else if (1 == value)
			picQualityText.setText(getResources().getString(
					R.string.moreview_picquality_item_biaozhun_text));
		else
			picQualityText.setText(getResources().getString(
					R.string.moreview_picquality_item_moren_text));
	}

	/**
	 * Returns "update_yes", "update_no" or "update_fail". Fields are stored one by one before the
	 * comparison, so a failure can leave some of them saved: if "isforce" is missing, version,
	 * time and note are already stored but the result stays "update_fail".
	 */
	public final String checkUpdate() {
		String result = "update_fail";
		try {
			JSONObject jsonObject = HttpClient.fetchJson(HttpClient.versionUrl);
			String version = jsonObject.getString("version");
			AppConfig.getInstance().putString(AppConfig.keyLastVersion, version);
			AppConfig.getInstance().putString(AppConfig.keyUpdateTime,
					jsonObject.getString("time"));
			AppConfig.getInstance().putString(AppConfig.keyApkNote,
					jsonObject.getString("note"));
			AppConfig.getInstance().putString(AppConfig.keyIsForce,
					jsonObject.getString("isforce"));
			// A missing or JSON-null "appurl" keeps whatever URL was stored before.
			if (!jsonObject.isNull("appurl"))
				AppConfig.getInstance().putString(AppConfig.keyApkUrl,
						jsonObject.getString("appurl"));
			// Dot-separated parts are compared as numbers, so "1.10" against an installed "1.9"
			// gives a positive result and reports an update.
			if (WallpaperUtils.compareVersions(version, WallpaperUtils
					.getVersionName(getMainActivity().getBaseContext())) > 0)
				result = "update_yes";
			else
				result = "update_no";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Static and free of view access, so it can run away from the UI thread. It returns
	 * "clear_yes" only when clearImageCache throws nothing.
	 */
	public static String clearCache() {
		String result = "clear_fail";
		try {
			WallpaperFiles.clearImageCache();
			result = "clear_yes";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final void onValueChanged(String key, boolean value) {
		try {
			// Only the "pushMsg" key is handled, and any exception in the start or stop path is
			// swallowed.
			if ("pushMsg".equals(key)) {
				if (value) {
					// The service is started only when it is not already running, so repeated
					// toggles to on send no second start, and the stored flag is updated only when
					// a start is sent.
					if (!isServiceRunning(getMainActivity(), pushServiceName)) {
						DebugLog.info("PUSH", "startPushService");
						Intent intent = new Intent(
								"com.baidu.vs.video.push.intent.START_SERVICEEX").setPackage(getMainActivity().getPackageName());
						intent.putExtra("id", DeviceUuid
								.getDeviceParams(getMainActivity()));
						getMainActivity().startService(intent);
						pushManager.setPushServiceEnabled(true);
					}
				} else {
					// Stopping uses an intent with the same action and package as the start
					// intent, and the flag is cleared only when the service was found running.
					if (isServiceRunning(getMainActivity(), pushServiceName)) {
						Intent intent = new Intent(
								"com.baidu.vs.video.push.intent.START_SERVICEEX").setPackage(getMainActivity().getPackageName());
						intent.putExtra("id", DeviceUuid
								.getDeviceParams(getMainActivity()));
						getMainActivity().stopService(intent);
						pushManager.setPushServiceEnabled(false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	private static boolean isServiceRunning(Context mContext,
			String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 100 running services are returned, and a service beyond that count is reported
		// as not running.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(100);
		if (serviceList.size() <= 0)
			return false;

		for (int i = 0; i < serviceList.size(); i++) {
			// The match is an exact, case-sensitive comparison of fully qualified class names.
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	/**
	 * These static accessors expose private members to code outside the class that holds a
	 * MoreView reference.
	 */
	public static MainActivity getMainActivity(MoreView view) {
		return view.getMainActivity();
	}

	public static ProgressDialog getProgressDialog(MoreView view) {
		return view.progressDialog;
	}

	public static CacheTask getClearCacheTask(MoreView view) {
		return view.clearCacheTask;
	}

	public static ImageView getNewImage(MoreView view) {
		return view.newImage;
	}

	public static int getClearCacheFlag(MoreView view) {
		return view.clearCacheFlag;
	}

	/**
	 * Created as part of construction, so getHandler returns it even before onCreateView runs.
	 */
	private Handler handler = new MoreViewHandler(this);

	public static Handler getHandler(MoreView view) {
		return view.handler;
	}

	String latestVersion = "";
}
