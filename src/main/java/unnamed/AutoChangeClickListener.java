package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.more.AutoChangeView;

/**
 * Every click, from any view, goes to AutoChangeView.onBackClick.
 */
public final class AutoChangeClickListener implements View.OnClickListener {
	final AutoChangeView autoChangeView;

	public AutoChangeClickListener(AutoChangeView autoChangeView) {
		this.autoChangeView = autoChangeView;
	}

	@Override
	public final void onClick(View v) {
		AutoChangeView.onBackClick(this.autoChangeView);
	}
}
