package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then passes the message to access$2800.
 */
class PopAlarmErrorTask
  implements Runnable
{
  final PopAlarmActivity_ activity;
  final String message;
  
  PopAlarmErrorTask(PopAlarmActivity_ paramPopAlarmActivity_, String paramString)
  {
    this.activity = paramPopAlarmActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    PopAlarmActivity_.access$2800(this.activity, this.message);
  }
}
