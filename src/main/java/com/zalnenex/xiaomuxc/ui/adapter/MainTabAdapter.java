/*
 * Supplies the main screen's four tabs to a pager and a page indicator: fragments, titles and
 * icons sit in three parallel arrays indexed by position, all built once in the constructor.
 * setPrimaryItem records the displayed fragment so getCurrentFragment can return it.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.ui.fragment.CourseFragment_;
import com.zalnenex.xiaomuxc.ui.fragment.MeFragment_;
import com.zalnenex.xiaomuxc.ui.fragment.MessageFragment_;
import com.zalnenex.xiaomuxc.ui.fragment.StudentFragment_;
import com.viewpagerindicator.IconPagerAdapter;

public class MainTabAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
  BaseFragment currentFragment;
  Context context;

  @Override public Fragment getItem(int position) {
    return getFragment(position);
  }

  /**
   * The three arrays must keep the same length and order, since one position picks the fragment,
   * title and icon together.
   */
  private BaseFragment[] fragments;
  private String[] titles;
  private int[] iconResIds;

  public MainTabAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;

    fragments = new BaseFragment[] {
        CourseFragment_.builder().build(),
        MessageFragment_.builder().build(),
        StudentFragment_.builder().build(),
        MeFragment_.builder().build()
    };

    titles = new String[] {
        context.getString(R.string.title_course),
        context.getString(R.string.title_message),
        context.getString(R.string.title_student),
        context.getString(R.string.title_me)
    };

    iconResIds = new int[] {
        R.drawable.icon_course_0,
        R.drawable.icon_msg_0,
        R.drawable.icon_student_0,
        R.drawable.icon_me_0
    };
  }

  public BaseFragment getFragment(int position) {
    return fragments[position];
  }

  @Override public CharSequence getPageTitle(int position) {
    // Position wraps by the fragment count, e.g. position 5 gives 5 % 4 = 1, the message title.
    return titles[position % fragments.length];
  }

  @Override public int getIconResId(int position) {
    // Same wrap as titles, so position 6 gives index 2, icon_student_0.
    return iconResIds[position % fragments.length];
  }

  /**
   * Return the number of views available.
   */
  @Override public int getCount() {
    return fragments.length;
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    currentFragment = (BaseFragment) object;
    super.setPrimaryItem(container, position, object);
  }

  public BaseFragment getCurrentFragment() {
    // Returns null until the pager has called setPrimaryItem at least once.
    return currentFragment;
  }
}
