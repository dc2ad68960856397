package com.zalnenex.xiaomuxc.ui.activity;

import android.webkit.WebChromeClient;

class ShowWebChromeClient
  extends WebChromeClient
{
  final ShowWebActivity activity;
  
  ShowWebChromeClient(ShowWebActivity activity)
  {
    this.activity = activity;
  }
}
