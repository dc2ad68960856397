package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for the start screen: a message whose what is 2000 calls navigateNext, and every other
 * message is ignored.
 */
class StartActivityHandler
  extends Handler
{
  final StartActivity activity;
  
  StartActivityHandler(StartActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 2000: 
      activity.navigateNext();
      break;
    default: 
      break;
    }
  }
}
