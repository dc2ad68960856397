/*
 * Maps the three share-result broadcast actions onto the activity: cancel reports failure, success
 * reports success, and fail shows the intent's errStr extra as an error.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareResultReceiver
  extends BroadcastReceiver
{
  final ShareActivity activity;
  
  ShareResultReceiver(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if (action.equals("com.wx.share.cancel")) {
      this.activity.onShareFailure();
    }
    if (action.equals("com.wx.share.fail"))
    {
      // getStringExtra gives null when errStr is absent, and that null goes to showError
      // unchanged.
      String errStr = intent.getStringExtra("errStr");
      this.activity.showError(errStr);
    }
    if (action.equals("com.wx.share.success")) {
      this.activity.onShareSuccess();
    }
  }
}
