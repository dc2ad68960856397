package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

import com.zalnenex.xiaomuxc.download.f;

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
    f.a(activity.context).e(activity.versionInfo.downloadUrl);
    f.a(activity.context).d(url);
    activity.progressDialog.dismiss();
  }
}
