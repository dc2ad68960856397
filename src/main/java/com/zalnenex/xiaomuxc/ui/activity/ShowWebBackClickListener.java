package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

/**
 * Click listener for the web screen's back control, which calls onBackPressedAction on the
 * activity.
 */
class ShowWebBackClickListener
  implements View.OnClickListener
{
  final ShowWebActivity_ activity;
  
  ShowWebBackClickListener(ShowWebActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onBackPressedAction();
  }
}
