package com.zalnenex.xiaomuxc.ui.fragment;

import com.zalnenex.xiaomuxc.ui.widget.date.ItemClickListener;

class CoursePeriodClickListener implements ItemClickListener {
    private final CourseFragment fragment;

    CoursePeriodClickListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int period) {
        // On date page 2, period 3 selects appointment page 2 * 5 + 3 = 13.
        int basePos = fragment.dateViewPager.getCurrentItem();
        // Days at or beyond the appointment adapter's count are ignored.
        if (basePos * 5 + period < fragment.appointmentAdapter.getCount()) {
            // each date page covers five appointment pages
            fragment.appointmentViewPager.setCurrentItem(basePos * 5 + period);
        }
    }
}
