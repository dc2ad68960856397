/*
 * On a pull-to-refresh, advances CourseFragment's lastIndex, clears refreshAll and reloads
 * courses. Both fields are set before loadCourses, so that call sees the new values.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ViewPager> {
    private final CourseFragment fragment;

    CourseRefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ViewPager> refreshView) {
        fragment.lastIndex++;
        fragment.refreshAll = false;
        fragment.loadCourses();
    }
}
