/*
 * Builds the guide pager's four pages up front and serves them by position; each page receives its
 * drawable and title in a Bundle under the keys "resID" and "title". setPrimaryItem tracks the
 * page currently shown.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.ui.fragment.ImageViewFragment_;

/**
 * A fixed pager of four ImageViewFragment_ pages, each with its own image and title.
 */
public class GuideAdapter extends FragmentPagerAdapter {
  /**
   * Null until the pager first calls setPrimaryItem.
   */
  BaseFragment currentFragment;
  Context context;

  @Override public Fragment getItem(int position) {
    return getFragment(position);
  }

  private BaseFragment[] fragments;

  public GuideAdapter(FragmentManager fm, Context context) {
    super(fm);
    // Assigned before the pages are built because pageArguments resolves each title string through
    // context.
    this.context = context;

    ImageViewFragment_ appointmentPage = new ImageViewFragment_();
    appointmentPage.setArguments(pageArguments(R.drawable.guide_1, R.string.guide_title_1));
    ImageViewFragment_ periodPage = new ImageViewFragment_();
    periodPage.setArguments(pageArguments(R.drawable.guide_2, R.string.guide_title_2));
    ImageViewFragment_ scorePage = new ImageViewFragment_();
    scorePage.setArguments(pageArguments(R.drawable.guide_3, R.string.guide_title_3));
    ImageViewFragment_ startPage = new ImageViewFragment_();
    startPage.setArguments(pageArguments(R.drawable.guide_4, R.string.guide_title_4));

    // Array order is page order: index 0 uses guide_1 and index 3 uses guide_4.
    fragments = new BaseFragment[] {
        appointmentPage, periodPage, scorePage, startPage
    };
  }

  private Bundle pageArguments(int resId, int titleId) {
    Bundle arguments = new Bundle();
    arguments.putInt("resID", resId);
    // The title is stored as resolved text, fixed by the configuration in effect when the adapter
    // is created.
    arguments.putString("title", context.getString(titleId));
    return arguments;
  }

  public BaseFragment getFragment(int position) {
    return fragments[position];
  }

  /**
   * Return the number of views available.
   */
  @Override public int getCount() {
    return fragments.length;
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // The cast holds because getItem only ever hands the pager entries of fragments.
    currentFragment = (BaseFragment) object;
    super.setPrimaryItem(container, position, object);
  }
}
