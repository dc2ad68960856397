package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls access$2800.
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
    MainActivity_.access$2800(this.activity, this.message);
  }
}
