package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

/**
 * Click listener for the web screen's share control, which calls openShare on the activity.
 */
class ShowWebShareClickListener
  implements View.OnClickListener
{
  final ShowWebActivity_ activity;
  
  ShowWebShareClickListener(ShowWebActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openShare();
  }
}
