/*
 * Background task whose execute forwards the stored code with the activity to callSuperShareToQq,
 * so that call runs on whichever thread BackgroundExecutor assigns; nothing it throws escapes
 * execute.
 */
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
  
  ShareToQqTask(ShareActivity_ activity, String id, int delay, String serial, int code)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.code = code;
  }
  
  @Override
  public void execute()
  {
    try
    {
      ShareActivity_.callSuperShareToQq(this.activity, this.code);
    }
    catch (Throwable throwable)
    {
      // Any Throwable, Errors included, goes to the default uncaught handler with the current
      // thread instead of escaping execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
