package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity until run, then calls callSuperOnShareSuccess with no message.
 */
class ShareFinishTask
  implements Runnable
{
  final ShareActivity_ activity;
  
  ShareFinishTask(ShareActivity_ paramShareActivity_)
  {
    this.activity = paramShareActivity_;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.callSuperOnShareSuccess(this.activity);
  }
}
