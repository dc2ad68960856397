/*
 * Tapping the bound view calls the alarm activity's dismiss; the clicked view itself is not used.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class PopAlarmCloseClickListener
  implements View.OnClickListener
{
  final PopAlarmActivity_ activity;
  
  PopAlarmCloseClickListener(PopAlarmActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.dismiss();
  }
}
