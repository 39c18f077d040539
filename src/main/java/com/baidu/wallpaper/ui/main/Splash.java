package com.baidu.wallpaper.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import unnamed.BaseLinearLayoutView;
import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import unnamed.ViewIds;

/**
 * Start-up screen shown over the main UI. refresh() ends it: the listener gets a ViewEvent with
 * this view as sender, and MessageDispatcher then enters the main UI.
 */
public class Splash extends BaseLinearLayoutView {

	private TextView messageText;

	public Splash(Context context) {
		super(context);
	}

	public Splash(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	protected final void initViews() {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.splash, this, true);
		messageText = (TextView) findViewById(ViewIds.loading_msg);
	}

	/**
	 * Shows the loading message under the logo.
	 */
	public final void updateText() {
		messageText.setText(StringResourceIds.app_splash);
	}

	/**
	 * Loading is over, so the splash hands over to the main UI. The event carries no data.
	 */
	public final void refresh() {
		notifyListener(null);
	}
}
