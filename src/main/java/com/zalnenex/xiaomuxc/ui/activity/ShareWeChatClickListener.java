/*
 * Click listener holding a ShareActivity_ and delegating each click to it, so no share logic lives
 * here.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view so onShareClick can tell the buttons apart.
 */
class ShareWeChatClickListener
  implements View.OnClickListener
{
  final ShareActivity_ activity;
  
  ShareWeChatClickListener(ShareActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.onShareClick(view);
  }
}
