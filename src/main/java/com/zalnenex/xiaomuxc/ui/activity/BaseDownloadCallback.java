/*
 * Dialog confirm callback that starts downloading the APK from the activity's version info
 * download URL; the text and index it receives are ignored.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.zalnenex.xiaomuxc.ui.dialog.InputCallback;

class BaseDownloadCallback
  implements InputCallback
{
  final BaseActivity activity;
  
  BaseDownloadCallback(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onConfirm(String text, int index)
  {
    activity.downloadApk(activity.versionInfo.downloadUrl);
  }
}
