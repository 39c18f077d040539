package com.baidu.wallpaper.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaperex.R;

import unnamed.WebViewsChromeClient;
import unnamed.WebViewsClient;
import unnamed.WebViewsReloadListener;

/**
 * Shows the page of a banner. The intent's "url" extra names the page; links open in the same
 * view, and the title bar's refresh button loads the page again.
 */
public class WebViews extends Activity {
	private WebView webView;
	private ProgressBar progressBar;
	private TitleBar titleBar;

	public static ProgressBar getProgressBar(WebViews webViews) {
		return webViews.progressBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		titleBar = (TitleBar) findViewById(R.id.mainTitleBar);
		titleBar.setTitle("");
		titleBar.setRefreshButtonVisible(true);
		titleBar.getRefreshButton().setOnClickListener(new WebViewsReloadListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		webView = (WebView) findViewById(R.id.web);
		webView.setWebViewClient(new WebViewsClient(this));
		webView.setWebChromeClient(new WebViewsChromeClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/**
	 * Shows the progress bar again, since WebViewsClient hides it when a page has finished.
	 */
	public final void reload() {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		webView.reload();
	}
}
