package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Runnable that, when run, passes its stored text to the activity's super init result handler
 * through callSuperOnInitResult.
 */
class StartShowInfoTask
  implements Runnable
{
  final StartActivity_ activity;
  final String text;
  
  StartShowInfoTask(StartActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    StartActivity_.callSuperOnInitResult(activity, text);
  }
}
