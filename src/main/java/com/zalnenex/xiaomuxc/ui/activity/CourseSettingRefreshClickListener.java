package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class CourseSettingRefreshClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity_ activity;
  
  CourseSettingRefreshClickListener(CourseSettingActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.showHelpPopup();
  }
}
