package com.zalnenex.xiaomuxc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareResultReceiver
  extends BroadcastReceiver
{
  final ShareActivity activity;
  
  ShareResultReceiver(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    // The three actions are distinct, so at most one branch runs per broadcast.
    if (str.equals("com.wx.share.cancel")) {
      this.activity.onShareFailure();
    }
    if (str.equals("com.wx.share.fail"))
    {
      // errStr is null when the extra is absent, and showError receives it as is.
      String strTra = paramIntent.getStringExtra("errStr");
      this.activity.showError(strTra);
    }
    if (str.equals("com.wx.share.success")) {
      this.activity.onShareSuccess();
    }
  }
}
