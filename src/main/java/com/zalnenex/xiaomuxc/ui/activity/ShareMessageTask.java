package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls access$3200.
 */
class ShareMessageTask
  implements Runnable
{
  final ShareActivity_ activity;
  final String message;
  
  ShareMessageTask(ShareActivity_ paramShareActivity_, String paramString)
  {
    this.activity = paramShareActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.access$3200(this.activity, this.message);
  }
}
