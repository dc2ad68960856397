/*
 * Click listener that starts the held activity's submit, whichever view was tapped.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;

class CourseSettingSubmitClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity_ activity;
  
  CourseSettingSubmitClickListener(CourseSettingActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onSubmitClick();
  }
}
