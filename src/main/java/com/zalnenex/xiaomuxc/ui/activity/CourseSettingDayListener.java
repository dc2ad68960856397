/*
 * Tapping day position in the date bar moves the time pager to page week*5+position; for example,
 * week 2, day 3 gives page 13. Pages past the adapter's count are ignored.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import com.zalnenex.xiaomuxc.ui.widget.date.ItemClickListener;

class CourseSettingDayListener
  implements ItemClickListener
{
  final CourseSettingActivity activity;
  
  CourseSettingDayListener(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(int position)
  {
    int i = activity.dateViewPager.getCurrentItem();
    if (i * 5 + position < activity.timeAdapter.getCount())
    {
      activity.timeViewPager.setCurrentItem(i * 5 + position);
    }
  }
}
