package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class StartRetryClickListener
  implements View.OnClickListener
{
  final StartActivity_ activity;
  
  StartRetryClickListener(StartActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openAd();
  }
}
