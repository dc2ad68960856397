/*
 * Background task whose execute forwards the stored code with the activity to
 * callSuperShareToWeChat, on whichever thread BackgroundExecutor assigns.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import org.androidannotations.api.BackgroundExecutor.Task;

class ShareToWeChatTask
  extends Task
{
  final ShareActivity_ activity;
  final int code;
  
  ShareToWeChatTask(ShareActivity_ activity, String id, int delay, String serial, int code)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.code = code;
  }
  
  // Runs the background work
  @Override
  public void execute()
  {
    try
    {
      ShareActivity_.callSuperShareToWeChat(this.activity, code);
    }
    catch (Throwable throwable)
    {
      // Errors included, anything thrown goes to the default uncaught handler with the current
      // thread instead of leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
