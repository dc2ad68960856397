package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Runnable that, when run, passes its stored text to the activity's super failure handler through
 * callSuperShowFailure.
 */
class StartShowErrorTask
  implements Runnable
{
  final StartActivity_ activity;
  final String text;
  
  StartShowErrorTask(StartActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    StartActivity_.callSuperShowFailure(activity, text);
  }
}
