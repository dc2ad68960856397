// Stand-in for Android-PullToRefresh's PullToRefreshViewPager (an "extras" class that the served
// 2.1.1 library does not hold), written against that library's PullToRefreshBase: a horizontal
// pull-to-refresh around a ViewPager, ready for a pull from the start on the first page and from the
// end on the last one.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zalnenex.xiaomuxc.R;

public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

    public PullToRefreshViewPager(Context context) {
        super(context);
    }

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected ViewPager createRefreshableView(Context context, AttributeSet attrs) {
        ViewPager viewPager = new ViewPager(context, attrs);
        viewPager.setId(R.id.viewpager);
        return viewPager;
    }

    @Override
    protected boolean isReadyForPullStart() {
        PagerAdapter adapter = mRefreshableView.getAdapter();
        return adapter != null && mRefreshableView.getCurrentItem() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        PagerAdapter adapter = mRefreshableView.getAdapter();
        return adapter != null && mRefreshableView.getCurrentItem() == adapter.getCount() - 1;
    }
}
