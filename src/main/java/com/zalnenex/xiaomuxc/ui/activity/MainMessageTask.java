package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperOnVersionResponse.
 */
class MainMessageTask
  implements Runnable
{
  final MainActivity_ activity;
  final String message;
  
  MainMessageTask(MainActivity_ paramMainActivity_, String paramString)
  {
    this.activity = paramMainActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    MainActivity_.callSuperOnVersionResponse(this.activity, this.message);
  }
}
