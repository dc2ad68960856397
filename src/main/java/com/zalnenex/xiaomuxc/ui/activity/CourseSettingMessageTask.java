package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then hands the message to callSuperOnVersionResponse.
 */
class CourseSettingMessageTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String message;
  
  CourseSettingMessageTask(CourseSettingActivity_ paramCourseSettingActivity_, String paramString)
  {
    this.activity = paramCourseSettingActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperOnVersionResponse(this.activity, this.message);
  }
}
