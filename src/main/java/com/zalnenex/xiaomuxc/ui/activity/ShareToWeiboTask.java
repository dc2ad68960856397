package com.zalnenex.xiaomuxc.ui.activity;

/**
 * The constructor arguments go straight to the superclass; only the activity is kept.
 */
class ShareToWeiboTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final ShareActivity_ activity;
  
  ShareToWeiboTask(ShareActivity_ paramShareActivity_, String paramString, int paramInt, String paramString1)
  {
    super(paramString, paramInt, paramString1);
    this.activity = paramShareActivity_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      ShareActivity_.callSuperShareToWeibo(this.activity);
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable goes to the default uncaught handler instead of escaping execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
