/*
 * A WebView that adds its own thin horizontal progress bar as a child and installs a
 * ProgressChromeClient so the bar follows page loads. When the page scrolls, the bar moves to the
 * new scroll offset.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalnenex.xiaomuxc.R;

public class ProgressWebView extends WebView{

	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The height of 8 is in pixels, and the bar spans the full width.
		progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8));

		Drawable drawable= context.getResources().getDrawable(R.drawable.progress_style);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);

		// If another WebChromeClient is set later, it replaces this one and the bar stops
		// updating.
		setWebChromeClient(new ProgressChromeClient(this));
	}

	// Keeps the progress bar pinned to the top of the visible area.
	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		// The cast works because WebView is an AbsoluteLayout, so addView turned the LinearLayout
		// params into AbsoluteLayout params.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		lp.x = newX;
		lp.y = newY;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(newX, newY, oldX, oldY);
	}
}
