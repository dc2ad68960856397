/*
 * Runnable holding a trainer period list response body and later passing it to
 * callSuperOnTrainerPeriodListResponse for its activity.
 */
package com.zalnenex.xiaomuxc.ui.activity;

class CourseSettingTrainerPeriodListTask
  implements Runnable
{
  final CourseSettingActivity_ activity;
  final String text;
  
  CourseSettingTrainerPeriodListTask(CourseSettingActivity_ activity, String text)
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
