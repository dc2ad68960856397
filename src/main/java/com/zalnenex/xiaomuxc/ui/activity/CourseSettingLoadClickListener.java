package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class CourseSettingLoadClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity_ activity;
  
  CourseSettingLoadClickListener(CourseSettingActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onSubmitClick();
  }
}
