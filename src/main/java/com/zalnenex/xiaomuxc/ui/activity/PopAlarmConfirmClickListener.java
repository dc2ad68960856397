/*
 * Tapping the bound view calls the alarm activity's acknowledge; the clicked view argument is not
 * used.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class PopAlarmConfirmClickListener
  implements View.OnClickListener
{
  final PopAlarmActivity_ activity;
  
  PopAlarmConfirmClickListener(PopAlarmActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.acknowledge();
  }
}
