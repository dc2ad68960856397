/*
 * Shows a page in a ProgressWebView with a title bar and an optional share button. setupViews sets
 * up the header from rightButtonMode and title, then loads url with JavaScript on and caching off.
 * Only the chat URL gets a chrome client, and the file requests it raises are answered in
 * onActivityResult. The share button opens ShareActivity_ with the share fields, and onShareResult
 * reloads the page when the share came back successful. The back key steps through web history
 * before leaving.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;
import com.zalnenex.xiaomuxc.ui.widget.ProgressWebView;
import com.zalnenex.xiaomuxc.util.Logger;

/**
 * 网页
 * */
public class ShowWebActivity extends BaseActivity {

    private static final String TAG = ShowWebActivity.class.getSimpleName();

    String shareTitle;

    String shareSubtitle;

    String shareImage;

    String shareUrl;

    int rightButtonMode;

    int backTarget;

    boolean haveCode;

    String recommendPhoto;

    String adId;
    
	String url;

	String title;

    TextView titleView;

    TextView rightButton;

    LinearLayout subtitleLayout;

	ProgressWebView webView;

	/**
	 * Set by ShowWebChromeClient when the page asks for a file. Cleared only in onActivityResult,
	 * after a file-picker result has been delivered.
	 */
	ValueCallback<Uri[]> filePathCallback;

    void initContext() {
        context = this;
    }

    void setupViews() {
        // Mode 0 hides the button; any other value shows it with the share label.
        if (rightButtonMode == 0) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(R.string.share);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            subtitleLayout.setVisibility(View.GONE);
        }

		if (!TextUtils.isEmpty(url)) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new ShowWebViewClient(this));
            if (url.equals(ApiConfig.chatUrl)) {
                webView.setWebChromeClient(new ShowWebChromeClient(this));
			}

			Logger.logError(TAG,url);

			webView.loadUrl(url);
		}
	}

	void onBackPressedAction() {
		goBack();
	}

	void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			// 从首页打开时，返回到首页或登录页
			if (backTarget == R.string.from_start_ad) {
				if (AppSettings.getLatestLoginId(context) != -1) {
					navigateTo(MainActivity_.class);
				} else {
					navigateTo(LoginActivity_.class);
				}
				finish();
			} else {
				finish();
			}
		}
	}

	void openShare() {
		launchShareActivity();
	}

    void launchShareActivity() {
        Bundle b = new Bundle();
        b.putString("ad_id", adId);
        b.putString("share_title", shareTitle);
        b.putString("share_subtitle", shareSubtitle);
        b.putString("share_image", shareImage);
        b.putString("share_url", shareUrl);
        b.putBoolean("haveCode", haveCode);
        b.putString("recommend_photo", recommendPhoto);
        // 1287 is the request code for the share screen; the alpha_enter fade pairs with the
        // alpha_exit that ShareActivity plays in finish.
        startActivityForResultWithExtras(ShareActivity_.class, b, 1287);
        overridePendingTransition(R.anim.alpha_enter, 0);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 文件选择结果
		if (requestCode == 1 && filePathCallback != null) {
			// A cancelled pick or a result with no data gives null, which tells the callback no
			// file was chosen; clearing the field afterwards stops a second delivery and lets the
			// next request set a fresh callback.
			Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
			filePathCallback.onReceiveValue(result == null ? null : new Uri[] {result});
			filePathCallback = null;
		}
	}

	void onShareResult(int resultCode, Intent data) {
		if (data != null) {
			boolean shareOk = data.getBooleanExtra("shareOk", false);
			Logger.logError(TAG, "shareOk======" + shareOk);
			if (shareOk) {
				webView.reload();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the default finish does not run; goBack chooses between web
		// history and leaving.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
