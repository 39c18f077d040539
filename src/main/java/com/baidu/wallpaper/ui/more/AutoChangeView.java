package com.baidu.wallpaper.ui.more;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.AutoChangeShortcut;
import com.baidu.wallpaperex.R;

import unnamed.Analytics;
import unnamed.AutoChangeClickListener;
import unnamed.AutoChangeDialogClickListener;
import unnamed.AutoChangeLabelListener;
import unnamed.AutoChangeViewClickListener;
import unnamed.AutoSetDialog;
import unnamed.BaseFragment;
import unnamed.OneKeySetFragment;

/**
 * Auto-change settings: a switch and the change interval. Both are kept by AutoSetDialog in its
 * config file, which BaiduWallpaperService reads for its timer.
 */
public class AutoChangeView extends BaseFragment {
	/**
	 * Set when the page was opened from the desktop shortcut; the next onResume logs it and
	 * clears it.
	 */
	public static boolean launchedDirectly = false;
	/**
	 * True once the page has shown the stored settings; a page opened anew from the more page
	 * (false here) or the menu (initialized false) reads them again.
	 */
	public static boolean openedFromBack = false;
	public static boolean initialized = false;

	private RelativeLayout switchLayout;
	private TextView autoChangeLayout;
	private CheckBox autoChangeCheckBox;
	private RelativeLayout chooseTimeLayout;
	private TextView timeLayout;
	private TextView timeText;
	private ImageView arrowImage;
	private RelativeLayout shortcutLayout;
	private AutoSetDialog timeDialog;
	private TitleBar titleBar;
	private View.OnClickListener clickListener = new AutoChangeViewClickListener(this);
	private View.OnClickListener backListener = new AutoChangeClickListener(this);

	public static RelativeLayout getSwitchLayout(AutoChangeView view) {
		return view.switchLayout;
	}

	public static TextView getAutoChangeLayout(AutoChangeView view) {
		return view.autoChangeLayout;
	}

	public static CheckBox getAutoChangeCheckBox(AutoChangeView view) {
		return view.autoChangeCheckBox;
	}

	public static RelativeLayout getChooseTimeLayout(AutoChangeView view) {
		return view.chooseTimeLayout;
	}

	public static TextView getTimeLayout(AutoChangeView view) {
		return view.timeLayout;
	}

	public static TextView getTimeText(AutoChangeView view) {
		return view.timeText;
	}

	public static ImageView getArrowImage(AutoChangeView view) {
		return view.arrowImage;
	}

	public static AutoSetDialog getTimeDialog(AutoChangeView view) {
		return view.timeDialog;
	}

	public static MainActivity getHostActivity(AutoChangeView view) {
		return view.getMainActivity();
	}

	/**
	 * Stores the check box state as the enabled flag; saving starts or stops the service.
	 */
	public static void applyAutoChange(AutoChangeView view) {
		view.timeDialog.setEnabled(view.autoChangeCheckBox.isChecked());
	}

	public static void onBackClick(AutoChangeView view) {
		view.goBack();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.autochange, container, false);
		switchLayout = (RelativeLayout) v.findViewById(R.id.auto_change_switch);
		autoChangeLayout = (TextView) v.findViewById(R.id.textViewAutoChangeEnable);
		autoChangeCheckBox = (CheckBox) v.findViewById(R.id.checkBoxAutoChangeEnable);
		chooseTimeLayout = (RelativeLayout) v.findViewById(R.id.auto_change_time_setting);
		timeLayout = (TextView) v.findViewById(R.id.textViewAutoChangeSetting);
		timeText = (TextView) v.findViewById(R.id.textViewAutoChangeSettingValue);
		arrowImage = (ImageView) v.findViewById(R.id.imageViewAutoChangeSetting);
		shortcutLayout = (RelativeLayout) v.findViewById(R.id.create_auto_change);
		switchLayout.setOnClickListener(clickListener);
		autoChangeLayout.setOnClickListener(clickListener);
		autoChangeCheckBox.setOnClickListener(clickListener);
		chooseTimeLayout.setOnClickListener(clickListener);
		timeLayout.setOnClickListener(clickListener);
		timeText.setOnClickListener(clickListener);
		shortcutLayout.setOnClickListener(new AutoChangeDialogClickListener(this));
		timeDialog = AutoSetDialog.getInstance(getActivity());
		// A picked interval is shown at once through this listener.
		timeDialog.setListener(new AutoChangeLabelListener(this));
		// New views hold nothing yet.
		initialized = false;
		return v;
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (launchedDirectly) {
			launchedDirectly = false;
			Analytics.logEvent(getMainActivity(), "AutoChangeOpen", "Shortcut");
		} else {
			Analytics.logEvent(getMainActivity(), "AutoChangeOpen", "More");
		}
		if (!initialized || !openedFromBack) {
			// getSelectedTime reads the config file first, so isEnabled sees the stored flag.
			timeText.setText(timeDialog.getSelectedTime());
			autoChangeCheckBox.setChecked(timeDialog.isEnabled());
			arrowImage.setImageResource(R.drawable.arrow_dropdown_grey);
			initialized = true;
			openedFromBack = true;
		}
		titleBar = getMainActivity().getTitleBar();
		titleBar.setTitle(getString(R.string.app_titile_more_autochange));
		titleBar.setLargePicBackVisible(true);
		titleBar.setIconButtonOnClicker(backListener);
	}

	@Override
	public final void onPause() {
		super.onPause();
		titleBar.setLargePicBackVisible(false);
	}

	/**
	 * Puts a shortcut on the desktop that opens this page, unless one with the same name is
	 * there.
	 */
	public final void onDialogClick(Context context) {
		String name = getString(R.string.app_titile_more_autochange);
		if (!OneKeySetFragment.hasShortcut(context, name)) {
			Intent launchIntent = new Intent(Intent.ACTION_MAIN).setComponent(
					new ComponentName(context.getPackageName(), AutoChangeShortcut.class.getName()));
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra("duplicate", false);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(context, R.drawable.auto_change_icon));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
			context.sendBroadcast(shortcut);
		}
		Toast.makeText(context,
				getString(R.string.app_titile_more_auto_change_wallpaper_shortcut_hint),
				Toast.LENGTH_SHORT).show();
	}
}
