package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperOnVersionResponse.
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
    ShareActivity_.callSuperOnVersionResponse(this.activity, this.message);
  }
}
