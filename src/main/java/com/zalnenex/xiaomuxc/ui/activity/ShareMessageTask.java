package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperHandleResponse.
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
    ShareActivity_.callSuperHandleResponse(this.activity, this.message);
  }
}
