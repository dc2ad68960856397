package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperShowFailure.
 */
class ShareErrorTask
  implements Runnable
{
  final ShareActivity_ activity;
  final String message;
  
  ShareErrorTask(ShareActivity_ paramShareActivity_, String paramString)
  {
    this.activity = paramShareActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.callSuperShowFailure(this.activity, this.message);
  }
}
