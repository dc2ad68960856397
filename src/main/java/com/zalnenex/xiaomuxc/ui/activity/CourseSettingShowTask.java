/*
 * Runnable that, when run, passes its stored text to CourseSettingActivity_'s super period list
 * response handler.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class CourseSettingShowTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String text;
  
  CourseSettingShowTask(CourseSettingActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    CourseSettingActivity_.callSuperOnPeriodListResponse(activity, text);
  }
}
