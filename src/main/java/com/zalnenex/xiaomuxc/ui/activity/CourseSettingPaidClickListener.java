/*
 * Popup option that closes the popup, sets the user's is_free to 0 locally and then passes the
 * same value to updateFreeStatus.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class CourseSettingPaidClickListener
  implements View.OnClickListener
{
  final CourseSettingActivity activity;
  final PopupWindow popup;
  
  CourseSettingPaidClickListener(CourseSettingActivity activity, PopupWindow popup)
  {
    this.activity = activity;
    this.popup = popup;
  }
  
  @Override
  public void onClick(View view)
  {
    popup.dismiss();
    activity.user.is_free = 0;
    activity.updateFreeStatus(0);
  }
}
