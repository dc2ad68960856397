/*
 * Keeps the appointment pager in step when the date pager changes page, with each date page
 * spanning five appointment pages.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.support.v4.view.ViewPager;

import com.zalnenex.xiaomuxc.ui.widget.date.DateBar;

class CoursePageChangeListener implements ViewPager.OnPageChangeListener {
    private final CourseFragment fragment;

    CoursePageChangeListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int offset = 0;
        // Paging back lands on the last appointment page of the new date page and selects bar slot
        // 4; paging forward lands on its first and keeps slot 0. E.g. moving from date page 2 to 1
        // sets item (1+1)*5-1 = 9, and moving from 1 to 2 sets item 10.
        if (fragment.currentPage > position) {
            fragment.appointmentViewPager.setCurrentItem((position + 1) * 5 - 1);
            offset = 4;
        }
        if (fragment.currentPage < position) {
            fragment.appointmentViewPager.setCurrentItem(position * 5);
        }
        fragment.currentPage = position;
        // The date bar is found by a view id equal to the page position, and is skipped if absent.
        DateBar dateBar = (DateBar) fragment.dateViewPager.findViewById(position);
        if (dateBar != null) {
            dateBar.setSelected(offset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
