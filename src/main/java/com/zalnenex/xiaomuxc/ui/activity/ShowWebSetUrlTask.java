package com.zalnenex.xiaomuxc.ui.activity;

class ShowWebSetUrlTask
  implements Runnable
{
  final ShowWebActivity_ activity;
  final String text;
  
  ShowWebSetUrlTask(ShowWebActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    ShowWebActivity_.callSuperShowFailure(activity, text);
  }
}
