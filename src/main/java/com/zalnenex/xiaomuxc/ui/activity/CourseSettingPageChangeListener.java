/*
 * Keeps the time pager in step when the week pager changes page. Moving back lands on the last day
 * of the new week and moving forward on the first; the new week's DateBar then highlights that
 * day.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.support.v4.view.ViewPager;

import com.zalnenex.xiaomuxc.ui.widget.date.DateBar;

class CourseSettingPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final CourseSettingActivity activity;
  
  CourseSettingPageChangeListener(CourseSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    int i = 0;
    // pageIndex still holds the previous week here; for example, going from week 3 to week 2
    // selects time page 2*5+4 = 14.
    if (activity.pageIndex > position)
    {
      activity.timeViewPager.setCurrentItem(position * 5 + 4);
      i = 4;
    }
    // When position equals pageIndex, neither branch runs and day 0 is highlighted.
    if (activity.pageIndex < position)
    {
      activity.timeViewPager.setCurrentItem(position * 5 + 0);
      i = 0;
    }
    // The DateBar is looked up by a view id equal to the page position.
    activity.pageIndex = position;
    ((DateBar)activity.dateViewPager.findViewById(position)).setSelected(i);
  }
}
