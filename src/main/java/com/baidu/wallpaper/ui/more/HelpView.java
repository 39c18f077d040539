/*
 * Shows a fixed help layout and, while the page is visible, puts its title and a back icon on the
 * host's shared title bar.
 */
package com.baidu.wallpaper.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaperex.R;

import unnamed.BaseFragment;
import unnamed.HelpViewClickListener;

/**
 * Help page: questions and answers held in its layout. The title bar's back icon returns to the
 * previous page.
 */
public class HelpView extends BaseFragment {
	private TitleBar titleBar;
	private View.OnClickListener backListener = new HelpViewClickListener(this);

	/**
	 * This static bridge lets the listener object call the fragment's goBack.
	 */
	public static void goBack(HelpView view) {
		view.goBack();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.helpview, container, false);
	}

	@Override
	public final void onResume() {
		super.onResume();
		titleBar = getMainActivity().getTitleBar();
		titleBar.setTitle(getString(R.string.app_titile_more_help));
		titleBar.setLargePicBackVisible(true);
		titleBar.setIconButtonOnClicker(backListener);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The back icon is hidden so the next page starts without it.
		titleBar.setLargePicBackVisible(false);
	}
}
