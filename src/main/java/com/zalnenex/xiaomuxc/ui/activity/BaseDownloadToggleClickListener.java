/*
 * Start and pause toggle for the APK download, with the activity's downloadNotStarted flag as its
 * state. A running download is paused and its listeners dropped; a stopped one gets a fresh
 * ApkDownloadListener and starts again, and the left button label and the flag are changed to
 * match.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

import com.zalnenex.xiaomuxc.R;

import com.zalnenex.xiaomuxc.download.DownloadManager;

class BaseDownloadToggleClickListener
  implements View.OnClickListener
{
  final BaseActivity activity;
  final String url;
  
  BaseDownloadToggleClickListener(BaseActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }
  
  @Override
  public void onClick(View view)
  {
    // A false downloadNotStarted means a download is running, so this branch pauses it.
    if (!activity.downloadNotStarted)
    {
      DownloadManager.getInstance(activity.context).removeListeners(activity.versionInfo.downloadUrl);
      DownloadManager.getInstance(activity.context).pauseTask(url);
      activity.leftButton.setText(R.string.start_download);
      activity.downloadNotStarted = true;
      return;
    }
    // A new listener is attached on every restart because the pause branch removed the earlier
    // ones.
    DownloadManager.getInstance(activity.context).addListener(url, new ApkDownloadListener(activity));
    DownloadManager.getInstance(activity.context).startTask(url);
    activity.leftButton.setText(R.string.pause_download);
    activity.downloadNotStarted = false;
  }
}
