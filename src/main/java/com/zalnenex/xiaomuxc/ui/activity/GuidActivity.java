/*
 * Shows the guide pages by attaching a GuideAdapter, built on the support fragment manager, to
 * viewPager after views are bound.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.support.v4.view.ViewPager;

import com.zalnenex.xiaomuxc.ui.adapter.GuideAdapter;

public class GuidActivity extends BaseActivity {
	
	ViewPager viewPager;
	
	GuideAdapter adapter;

	void initView() {
		adapter = new GuideAdapter(getSupportFragmentManager(), context);
		viewPager.setAdapter(adapter);
	}
	
	@Override
	void initData() {
		context = this;
	}
	
	
}
