package com.zalnenex.xiaomuxc.ui.activity;

/**
 * The three leading constructor arguments go straight to the superclass; code is kept for
 * callSuperShareToQq.
 */
class ShareToQqTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final ShareActivity_ activity;
  final int code;
  
  ShareToQqTask(ShareActivity_ paramShareActivity_, String paramString, int paramInt1, String paramString1, int paramInt2)
  {
    super(paramString, paramInt1, paramString1);
    this.activity = paramShareActivity_;
    this.code = paramInt2;
  }
  
  @Override
  public void execute()
  {
    try
    {
      ShareActivity_.callSuperShareToQq(this.activity, this.code);
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable, Errors included, goes to the default uncaught handler with the current
      // thread instead of escaping execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
