package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls access$3400.
 */
class ShareStatusTask
  implements Runnable
{
  final ShareActivity_ activity;
  final String message;
  
  ShareStatusTask(ShareActivity_ paramShareActivity_, String paramString)
  {
    this.activity = paramShareActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.access$3400(this.activity, this.message);
  }
}
