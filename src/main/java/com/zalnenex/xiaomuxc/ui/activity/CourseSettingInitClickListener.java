package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class CourseSettingInitClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity_ activity;
  
  CourseSettingInitClickListener(CourseSettingActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onBackClick();
  }
}
