/*
 * WebViewClient that handles every link itself and keeps navigation inside the view.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnenex.xiaomuxc.util.AppInfoUtils;

class ShowWebViewClient
  extends WebViewClient
{
  final ShowWebActivity activity;
  
  ShowWebViewClient(ShowWebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // "native://" links trigger in-app actions, "tel:" links dial a number
    if (url.startsWith("native://")) {
      if (url.substring(9).equals("share")) {
        activity.launchShareActivity();
      }
    } else if (url.startsWith("tel:")) {
      AppInfoUtils.dialPhone(url.substring(4), activity.context);
    } else {
      view.loadUrl(url);
    }
    // Always returning true means WebView never loads a URL on its own, so ordinary links are
    // loaded in the branch above.
    return true;
  }
}
