/*
 * Copies the WebView's load progress, from 0 to 100, into the WebViews progress bar on every
 * update.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.wallpaper.ui.main.WebViews;

public final class WebViewsChromeClient extends WebChromeClient {
	final WebViews webViews;

	public WebViewsChromeClient(WebViews webViews) {
		this.webViews = webViews;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		WebViews.getProgressBar(this.webViews).setProgress(newProgress);
	}
}
