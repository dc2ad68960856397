/*
 * Click listener that gives the tapped view to onShareClick for the activity to tell buttons
 * apart.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class ShareQzoneClickListener
  implements View.OnClickListener
{
  final ShareActivity_ activity;
  
  ShareQzoneClickListener(ShareActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onShareClick(view);
  }
}
