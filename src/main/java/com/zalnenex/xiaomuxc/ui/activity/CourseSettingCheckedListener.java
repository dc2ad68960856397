/*
 * Checkbox handler that adds or removes the activity's available periods for the day now shown, or
 * shows a toast when that day is not in the future.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;

import java.util.Date;

class CourseSettingCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CourseSettingActivity activity;
  
  CourseSettingCheckedListener(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The day comes from the date pager's week and the time pager's page modulo 5; for example,
    // time page 7 is day 2. A date equal to or before now is rejected.
    if (activity.dateModels.get(activity.dateViewPager.getCurrentItem()).dateModels.get(activity.timeViewPager.getCurrentItem() % 5).date.compareTo(new Date()) > 0)
    {
      if (isChecked) {
        activity.addAvailablePeriods();
      } else {
        activity.removeAvailablePeriods();
      }
      return;
    }
    Toast.makeText(activity.context, R.string.past_date_not_editable, Toast.LENGTH_SHORT).show();
  }
}
