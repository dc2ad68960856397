/*
 * Keeps the week pager in step with the time pager: when a day swipe crosses a week edge the week
 * page follows, and the date bar always highlights the day within its week.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.support.v4.view.ViewPager;

class CourseSettingPagerListener
  implements ViewPager.OnPageChangeListener
{
  final CourseSettingActivity activity;
  
  CourseSettingPagerListener(CourseSettingActivity activity)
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
    // Only edge crossings count, such as landing on day 4 from a higher page (10 to 9) or on day 0
    // from a lower one (9 to 10), giving week position/5.
    if (((position % 5 == 4) && (activity.dateIndex > position)) || ((position % 5 == 0) && (activity.dateIndex < position))) {
      if (activity.dateViewPager.getCurrentItem() != position / 5) {
        activity.dateViewPager.setCurrentItem(position / 5);
      }
    }
    activity.dateAdapter.setSelectedPosition(position % 5);
    // dateIndex keeps this page for the next direction test.
    activity.dateIndex = position;
  }
}
