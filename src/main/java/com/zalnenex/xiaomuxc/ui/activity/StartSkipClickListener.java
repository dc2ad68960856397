package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

/**
 * Click listener for the start screen's skip control, which calls skipSplash on the activity.
 */
class StartSkipClickListener
  implements View.OnClickListener
{
  final StartActivity_ activity;
  
  StartSkipClickListener(StartActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.skipSplash();
  }
}
