package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperOnVersionResponse.
 */
class GuidMessageTask
  implements Runnable
{
  final GuidActivity_ activity;
  final String message;
  
  GuidMessageTask(GuidActivity_ paramGuidActivity_, String paramString)
  {
    this.activity = paramGuidActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    GuidActivity_.callSuperOnVersionResponse(this.activity, this.message);
  }
}
