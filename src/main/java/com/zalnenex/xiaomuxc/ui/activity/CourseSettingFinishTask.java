package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity until run, then calls callSuperStopRefresh with no message.
 */
class CourseSettingFinishTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  
  CourseSettingFinishTask(CourseSettingActivity_ paramCourseSettingActivity_)
  {
    this.activity = paramCourseSettingActivity_;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperStopRefresh(this.activity);
  }
}
