package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity until run, then calls access$2700 with no message.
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
    CourseSettingActivity_.access$2700(this.activity);
  }
}
