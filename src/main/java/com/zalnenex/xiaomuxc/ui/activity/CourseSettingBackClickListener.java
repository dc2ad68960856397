/*
 * Click listener that forwards a tap to the held activity's onBackClick; the tapped view is
 * ignored.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class CourseSettingBackClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity_ activity;
  
  CourseSettingBackClickListener(CourseSettingActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onBackClick();
  }
}
