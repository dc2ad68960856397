package com.zalnenex.xiaomuxc.ui.activity;

class CourseSettingHideTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String text;
  
  CourseSettingHideTask(CourseSettingActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperOnTrainerPeriodListResponse(activity, text);
  }
}
