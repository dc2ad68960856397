/*
 * Click listener that opens the help popup on the held activity, ignoring which view was tapped.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class CourseSettingHelpClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity_ activity;
  
  CourseSettingHelpClickListener(CourseSettingActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.showHelpPopup();
  }
}
