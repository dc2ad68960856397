package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Runnable that, when run, passes its stored text to the activity's super version response handler
 * through callSuperOnVersionResponse.
 */
class StartShowStatusTask
  implements Runnable
{
  final StartActivity_ activity;
  final String text;
  
  StartShowStatusTask(StartActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    StartActivity_.callSuperOnVersionResponse(activity, text);
  }
}
