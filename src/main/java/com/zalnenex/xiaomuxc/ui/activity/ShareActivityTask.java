package com.zalnenex.xiaomuxc.ui.activity;

import org.androidannotations.api.c;

class ShareActivityTask
  extends c
{
  final ShareActivity_ activity;
  final int code;
  
  ShareActivityTask(ShareActivity_ activity, String id, int delay, String serial, int code)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.code = code;
  }
  
  // Runs the background work
  @Override
  public void a()
  {
    try
    {
      this.activity.shareToWeChat(code);
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
