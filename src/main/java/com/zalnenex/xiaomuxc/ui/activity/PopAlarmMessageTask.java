package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then passes the message to callSuperOnVersionResponse.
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
    PopAlarmActivity_.callSuperOnVersionResponse(this.activity, this.message);
  }
}
