package com.zalnenex.xiaomuxc.ui.activity;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class BaseDownloadListener
  implements InputCallback
{
  final BaseActivity activity;
  
  BaseDownloadListener(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }
  
  @Override
  public void onConfirm(String paramString, int paramInt)
  {
    // The typed text and number are ignored; the url is read from versionInfo at confirm time.
    this.activity.downloadApk(this.activity.versionInfo.downloadUrl);
  }
}
