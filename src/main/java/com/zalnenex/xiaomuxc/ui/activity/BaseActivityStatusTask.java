package com.zalnenex.xiaomuxc.ui.activity;

class BaseActivityStatusTask
  implements Runnable
{
  final BaseActivity_ activity;
  final String text;
  
  BaseActivityStatusTask(BaseActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    BaseActivity_.callSuperShowFailure(activity, text);
  }
}
