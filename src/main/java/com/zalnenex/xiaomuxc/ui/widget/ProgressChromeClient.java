/*
 * Shows a WebView's load progress on ProgressWebView's bar. The bar is hidden at 100 and otherwise
 * made visible and set to the current percentage.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient{

	final ProgressWebView webView;

	public ProgressChromeClient(ProgressWebView webView) {
		super();

		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			// A new load after a hide at 100 makes the bar visible again.
			if (webView.progressBar.getVisibility() == View.GONE)
				webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
