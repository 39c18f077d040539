/*
 * Calls reload on the WebViews it was built with for any click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.main.WebViews;

public final class WebViewsReloadListener implements View.OnClickListener {
	final WebViews webViews;

	public WebViewsReloadListener(WebViews webViews) {
		this.webViews = webViews;
	}

	@Override
	public final void onClick(View v) {
		this.webViews.reload();
	}
}
