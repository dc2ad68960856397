package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Runnable that, when run, passes its stored text to the activity's super start ad response
 * handler through callSuperOnStartAdResponse.
 */
class StartShowMessageTask
  implements Runnable
{
  final StartActivity_ activity;
  final String text;
  
  StartShowMessageTask(StartActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    StartActivity_.callSuperOnStartAdResponse(activity, text);
  }
}
