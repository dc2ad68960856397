/*
 * Click listener that passes the tapped view to onShareClick, which can tell this button by it.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class ShareCodeClickListener
  implements View.OnClickListener
{
  final ShareActivity_ activity;
  
  ShareCodeClickListener(ShareActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onShareClick(view);
  }
}
