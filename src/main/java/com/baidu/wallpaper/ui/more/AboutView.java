package com.baidu.wallpaper.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaperex.R;

import unnamed.AboutViewClickListener;
import unnamed.BaseFragment;
import unnamed.WallpaperUtils;

/**
 * About page: the app name, its version and the copyright line. The title bar's back icon
 * returns to the previous page.
 */
public class AboutView extends BaseFragment {
	private TextView versionText;
	private TitleBar titleBar;
	private View.OnClickListener backListener = new AboutViewClickListener(this);

	public static void handleClick(AboutView view) {
		view.goBack();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aboutview, container, false);
		versionText = (TextView) v.findViewById(R.id.textViewAppVersion);
		// The version comes from the installed package, so it always matches the build.
		versionText.setText(getString(R.string.aboutview_banben)
				+ WallpaperUtils.getVersionName(getActivity()));
		return v;
	}

	@Override
	public final void onResume() {
		super.onResume();
		titleBar = getMainActivity().getTitleBar();
		titleBar.setTitle(getString(R.string.app_titile_more_about));
		titleBar.setLargePicBackVisible(true);
		titleBar.setIconButtonOnClicker(backListener);
	}

	@Override
	public final void onPause() {
		super.onPause();
		titleBar.setLargePicBackVisible(false);
	}
}
