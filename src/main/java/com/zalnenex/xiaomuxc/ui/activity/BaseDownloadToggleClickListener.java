package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

import com.zalnenex.xiaomuxc.R;

import com.zalnenex.xiaomuxc.download.f;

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
    if (!activity.downloadNotStarted)
    {
      f.a(activity.context).e(activity.versionInfo.downloadUrl);
      f.a(activity.context).d(url);
      activity.leftButton.setText(R.string.start_download);
      activity.downloadNotStarted = true;
      return;
    }
    f.a(activity.context).b(url, new ApkDownloadListener(activity));
    f.a(activity.context).c(url);
    activity.leftButton.setText(R.string.pause_download);
    activity.downloadNotStarted = false;
  }
}
