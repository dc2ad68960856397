package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then hands the message to callSuperOnUpdateFreeResponse.
 */
class CourseSettingStatusTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String message;
  
  CourseSettingStatusTask(CourseSettingActivity_ paramCourseSettingActivity_, String paramString)
  {
    this.activity = paramCourseSettingActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperOnUpdateFreeResponse(this.activity, this.message);
  }
}
