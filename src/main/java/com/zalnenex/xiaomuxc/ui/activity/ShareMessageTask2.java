package com.zalnenex.xiaomuxc.ui.activity;

class ShareMessageTask2
  implements Runnable
{
  final ShareActivity_ activity;
  final String text;
  
  ShareMessageTask2(ShareActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.callSuperShowError(activity, text);
  }
}
