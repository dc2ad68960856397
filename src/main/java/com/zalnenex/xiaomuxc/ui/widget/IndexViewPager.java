/*
 * A ViewPager whose swiping by the user can be turned on or off. While scanScroll is false,
 * touches are neither handled nor intercepted, so only setCurrentItem called from code changes the
 * page.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class IndexViewPager extends ViewPager{
	
	/**
	 * Off by default, so swiping stays disabled until setScanScroll(true) is called.
	 */
	private boolean scanScroll = false;
	
	public IndexViewPager(Context context) {
		super(context);
	}

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	/* Touch events are ignored unless scrolling is enabled */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(scanScroll){
			return super.onTouchEvent(event);
		}else{
			return false;
		}

	}

	@Override
	public void setCurrentItem(final int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(final int item) {
		super.setCurrentItem(item);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (scanScroll) {
			return super.onInterceptTouchEvent(event);
		}else {
			// Returning false here also leaves touches to the page's child views.
			return false;
		}
	}
}
