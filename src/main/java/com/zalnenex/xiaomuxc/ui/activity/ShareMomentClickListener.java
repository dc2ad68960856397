/*
 * Click listener that hands the tapped view to onShareClick so the activity can see which button
 * fired.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class ShareMomentClickListener
  implements View.OnClickListener
{
  final ShareActivity_ activity;
  
  ShareMomentClickListener(ShareActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onShareClick(view);
  }
}
