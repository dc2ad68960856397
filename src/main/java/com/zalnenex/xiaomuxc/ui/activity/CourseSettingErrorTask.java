package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then hands the message to callSuperShowFailure.
 */
class CourseSettingErrorTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String message;
  
  CourseSettingErrorTask(CourseSettingActivity_ paramCourseSettingActivity_, String paramString)
  {
    this.activity = paramCourseSettingActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperShowFailure(this.activity, this.message);
  }
}
