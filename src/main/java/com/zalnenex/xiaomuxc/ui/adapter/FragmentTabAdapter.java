package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;

/**
 * Pages and titles are supplied through the setters, not built here.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
  Context context;
  private BaseFragment[] fragments;
  private String[] titles;

  @Override public Fragment getItem(int position) {
    return getFragment(position);
  }

  public FragmentTabAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
  }

  public void setFragments(BaseFragment[] fragments) {
    this.fragments = fragments;
  }

  public void setTitles(String[] titles) {
    this.titles = titles;
  }

  public BaseFragment getFragment(int position) {
    // There is no bounds check, so position must be below fragments.length.
    return fragments[position];
  }

  /**
   * This method may be called by the ViewPager to obtain a title string
   * to describe the specified page. This method may return null
   * indicating no title for this page. The default implementation returns
   * null.
   *
   * @param position The position of the title requested
   * @return A title for the requested page
   */
  @Override public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  /**
   * Return the number of views available.
   */
  @Override public int getCount() {
    // The count comes from titles. Call setTitles before the pager asks for the count, and give
    // fragments at least as many entries.
    return titles.length;
  }
}
