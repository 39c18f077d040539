package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.more.AutoChangeView;

/**
 * Built for an AutoChangeView, every click, from any view, goes to AutoChangeView.onBackClick.
 * Built for the MainActivity, a click opens the auto-change tab.
 */
public final class AutoChangeClickListener implements View.OnClickListener {
	final AutoChangeView autoChangeView;

	public AutoChangeClickListener(AutoChangeView autoChangeView) {
		this.autoChangeView = autoChangeView;
		this.activity = null;
	}

	public AutoChangeClickListener(final MainActivity activity) {
		super();
		this.autoChangeView = null;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.autoChangeView != null) {
			AutoChangeView.onBackClick(this.autoChangeView);
			return;
		}
		// Clears this flag before switching, so it is false when the auto-change tab is shown.
		AutoChangeView.initialized = false;
        activity.showTabByTag("tag_autochage");
	}

	final MainActivity activity;
}
