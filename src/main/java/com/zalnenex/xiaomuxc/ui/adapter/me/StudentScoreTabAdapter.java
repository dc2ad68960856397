/*
 * Supplies a two-tab pager with one StudentScoreFragment per subject. Both fragments are built in
 * the constructor with kemu 1 and 4, and getItem hands back those same instances by index.
 */
package com.zalnenex.xiaomuxc.ui.adapter.me;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.ui.fragment.me.StudentScoreFragment_;

public class StudentScoreTabAdapter extends FragmentPagerAdapter {

	 /**
	  * getCount reads this array's length, so titles and fragments must keep the same number of
	  * entries.
	  */
	 protected static final String[] titles = { "科目一","科目四" };
	 private BaseFragment[] fragments;
	 Context context;
	
	 @Override
	 public Fragment getItem(int position) {
		 return getFragment(position); }
	 
	 
	 public StudentScoreTabAdapter(FragmentManager fm,Context context) {
		 super(fm);
		 this.context=context;
		 fragments = new BaseFragment[] {
				 StudentScoreFragment_.builder().withKemu(1).build(), 
				 StudentScoreFragment_.builder().withKemu(4).build()
		
				 }; }

	 public BaseFragment getFragment(int position) { 
		 return fragments[position]; }
	 
	 @Override
	
	 public CharSequence getPageTitle(int position) {
	 return titles[position]; }
	 
	 @Override
	 public int getCount() {
		 return titles.length; } }
