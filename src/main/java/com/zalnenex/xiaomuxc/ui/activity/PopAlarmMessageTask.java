package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then passes the message to access$2700.
 */
class PopAlarmMessageTask
  implements Runnable
{
  final PopAlarmActivity_ activity;
  final String message;
  
  PopAlarmMessageTask(PopAlarmActivity_ paramPopAlarmActivity_, String paramString)
  {
    this.activity = paramPopAlarmActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    PopAlarmActivity_.access$2700(this.activity, this.message);
  }
}
