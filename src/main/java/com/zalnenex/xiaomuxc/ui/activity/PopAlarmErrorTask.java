package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then passes the message to callSuperShowFailure.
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
    PopAlarmActivity_.callSuperShowFailure(this.activity, this.message);
  }
}
