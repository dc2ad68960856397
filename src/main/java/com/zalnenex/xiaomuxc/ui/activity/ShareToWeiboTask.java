/*
 * Background task whose execute calls callSuperShareToWeibo with the held activity, needing no
 * other input, on whichever thread BackgroundExecutor assigns; anything that call throws is handed
 * on rather than escaping.
 */
package com.zalnenex.xiaomuxc.ui.activity;

/**
 * The constructor arguments go straight to the superclass; only the activity is kept.
 */
class ShareToWeiboTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final ShareActivity_ activity;
  
  ShareToWeiboTask(ShareActivity_ activity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      ShareActivity_.callSuperShareToWeibo(this.activity);
    }
    catch (Throwable throwable)
    {
      // Any Throwable goes to the default uncaught handler instead of escaping execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
