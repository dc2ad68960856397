/*
 * When the input dialog is confirmed, starts the APK download from the activity's current
 * versionInfo.downloadUrl, ignoring the entered text and index.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class BaseDownloadListener
  implements InputCallback
{
  final BaseActivity activity;
  
  BaseDownloadListener(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onConfirm(String text, int index)
  {
    this.activity.downloadApk(this.activity.versionInfo.downloadUrl);
  }
}
