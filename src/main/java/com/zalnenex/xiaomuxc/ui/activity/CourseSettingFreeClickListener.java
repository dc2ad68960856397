/*
 * Popup option that closes the popup, sets the user's is_free to 1 locally and then passes the
 * same value to updateFreeStatus.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class CourseSettingFreeClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity activity;
  final PopupWindow popup;
  
  CourseSettingFreeClickListener(CourseSettingActivity activity, PopupWindow popup)
  {
    this.activity = activity;
    this.popup = popup;
  }
  
  @Override
  public void onClick(View view)
  {
    popup.dismiss();
    activity.user.is_free = 1;
    activity.updateFreeStatus(1);
  }
}
