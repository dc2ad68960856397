/*
 * Click listener forwarding the tapped view to onShareClick, which decides what to share from it.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class ShareQqFriendClickListener
  implements View.OnClickListener
{
  final ShareActivity_ activity;
  
  ShareQqFriendClickListener(ShareActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onShareClick(view);
  }
}
