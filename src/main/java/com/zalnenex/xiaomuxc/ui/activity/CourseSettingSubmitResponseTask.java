/*
 * Runnable holding a submit response body and later passing it to callSuperOnSubmitResponse for
 * its activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class CourseSettingSubmitResponseTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String text;
  
  CourseSettingSubmitResponseTask(CourseSettingActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperOnSubmitResponse(activity, text);
  }
}
