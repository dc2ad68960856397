/*
 * Cancel handler for the APK download dialog: it detaches download listeners, pauses the task and
 * closes the progress dialog.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

import com.zalnenex.xiaomuxc.download.DownloadManager;

class BaseDownloadCancelClickListener
  implements View.OnClickListener
{
  final BaseActivity activity;
  final String url;
  
  BaseDownloadCancelClickListener(BaseActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }
  
  @Override
  public void onClick(View view)
  {
    // Listeners are removed by the version info URL, while the pause below uses the url given to
    // the constructor.
    DownloadManager.getInstance(activity.context).removeListeners(activity.versionInfo.downloadUrl);
    DownloadManager.getInstance(activity.context).pauseTask(url);
    activity.progressDialog.dismiss();
  }
}
