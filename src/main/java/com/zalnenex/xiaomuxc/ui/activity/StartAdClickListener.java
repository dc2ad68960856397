/*
 * Click listener that opens the ad through the held activity, whichever view was tapped.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class StartAdClickListener
  implements View.OnClickListener
{
  final StartActivity_ activity;
  
  StartAdClickListener(StartActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openAd();
  }
}
