package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity until run, then calls callSuperOnShareFailure with no message.
 */
class ShareResetTask
  implements Runnable
{
  final ShareActivity_ activity;
  
  ShareResetTask(ShareActivity_ paramShareActivity_)
  {
    this.activity = paramShareActivity_;
  }
  
  @Override
  public void run()
  {
    ShareActivity_.callSuperOnShareFailure(this.activity);
  }
}
