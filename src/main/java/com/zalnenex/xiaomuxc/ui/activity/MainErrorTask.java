package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperShowFailure.
 */
class MainErrorTask
  implements Runnable
{
  final MainActivity_ activity;
  final String message;
  
  MainErrorTask(MainActivity_ paramMainActivity_, String paramString)
  {
    this.activity = paramMainActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    MainActivity_.callSuperShowFailure(this.activity, this.message);
  }
}
