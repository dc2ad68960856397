/*
 * Reacts only to page selection in the main pager, reloading the course tab or refreshing the
 * message tab when the activity's flags call for it.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.support.v4.view.ViewPager;

import com.zalnenex.xiaomuxc.ui.fragment.CourseFragment_;
import com.zalnenex.xiaomuxc.ui.fragment.MessageFragment_;

class MainPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MainActivity activity;
  
  MainPageChangeListener(MainActivity activity)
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
    // The casts assume the adapter holds CourseFragment_ at position 0 and MessageFragment_ at
    // position 1; the flags are read here but never cleared.
    if ((position == 0) && (this.activity.isPendingLoad)) {
      ((CourseFragment_)this.activity.tabAdapter.getFragment(position)).resetAndLoad();
    }
    if ((position == 1) && (this.activity.isAliasSet)) {
      ((MessageFragment_)this.activity.tabAdapter.getFragment(position)).refresh();
    }
  }
}
