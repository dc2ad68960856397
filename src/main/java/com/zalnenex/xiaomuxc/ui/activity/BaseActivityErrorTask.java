package com.zalnenex.xiaomuxc.ui.activity;

class BaseActivityErrorTask
  implements Runnable
{
  final BaseActivity_ activity;
  final String text;
  
  BaseActivityErrorTask(BaseActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    BaseActivity_.callSuperOnVersionResponse(activity, text);
  }
}
