/*
 * Keeps every link in the same WebView by loading it there and returning true, and hides the
 * WebViews progress bar when a page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.wallpaper.ui.main.WebViews;

public final class WebViewsClient extends WebViewClient {
	final WebViews webViews;

	public WebViewsClient(WebViews webViews) {
		this.webViews = webViews;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		try {
			// Exceptions while hiding the bar are swallowed, so super.onPageFinished still runs.
			WebViews.getProgressBar(this.webViews).setVisibility(View.GONE);
		} catch (Exception e) {
		}
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	
}
