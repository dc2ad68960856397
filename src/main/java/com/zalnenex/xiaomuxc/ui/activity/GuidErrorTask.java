package com.zalnenex.xiaomuxc.ui.activity;

/**
 * Holds the activity and message until run, then calls callSuperShowFailure.
 */
class GuidErrorTask
  implements Runnable
{
  final GuidActivity_ activity;
  final String message;
  
  GuidErrorTask(GuidActivity_ paramGuidActivity_, String paramString)
  {
    this.activity = paramGuidActivity_;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    GuidActivity_.callSuperShowFailure(this.activity, this.message);
  }
}
