/*
 * WebChromeClient for the web screen that answers a page's file input by opening a picker built
 * from the page's chooser parameters.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShowWebChromeClient
  extends WebChromeClient
{
  final ShowWebActivity activity;
  
  ShowWebChromeClient(ShowWebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
  {
    // The picker's answer reaches the page through ShowWebActivity.onActivityResult (request code 1).
    activity.filePathCallback = filePathCallback;
    activity.startActivityForResult(fileChooserParams.createIntent(), 1);
    // Returning true tells WebView the callback has been kept, so it must be answered later, even
    // when nothing is chosen.
    return true;
  }
}
