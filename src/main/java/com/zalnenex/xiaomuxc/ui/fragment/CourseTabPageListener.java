/*
 * Syncs the date pager and the date adapter's highlighted slot when the appointment pager changes
 * page.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.support.v4.view.ViewPager;

class CourseTabPageListener implements ViewPager.OnPageChangeListener {
    private final CourseFragment fragment;

    CourseTabPageListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The date pager moves only when the pager crosses a five-page boundary: landing on slot 4
        // while going back, or on slot 0 while going forward. E.g. going from 10 back to 9 selects
        // date page 9/5 = 1.
        if ((position % 5 == 4 && fragment.pendingPage > position)
                || (position % 5 == 0 && fragment.pendingPage < position)) {
            if (fragment.dateViewPager.getCurrentItem() != position / 5) {
                fragment.dateViewPager.setCurrentItem(position / 5);
            }
        }
        fragment.dateAdapter.setSelectedPosition(position % 5);
        // Remembered so the next call can tell the scroll direction.
        fragment.pendingPage = position;
        fragment.hideAppointments(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
