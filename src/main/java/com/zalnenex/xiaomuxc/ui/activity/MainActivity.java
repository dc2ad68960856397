/*
 * Main tabbed screen: binds a tab indicator to a paging view fed by MainTabAdapter, calls
 * checkVersion(false), and sets a push alias for the stored user. visible is true between onResume
 * and onStop.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.adapter.MainTabAdapter;
import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.ui.widget.IndexViewPager;
import com.zalnenex.xiaomuxc.util.Logger;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Set;

public class MainActivity extends BaseActivity {

	TabPageIndicator tabIndicator;
	
	IndexViewPager viewPager;
	
	MainTabAdapter tabAdapter;
	private static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * 程序是否在前台运行
	 */
	public boolean visible = false;
	public boolean isAliasSet = false;
	public boolean isPendingLoad = false;
	
	@Override
	void initData() {
		context = this;
	}

	void initView() {
		tabAdapter = new MainTabAdapter(getSupportFragmentManager(), context);
		viewPager.setAdapter(tabAdapter);
		tabIndicator.setViewPager(viewPager, 0);
		viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
		// Keeps up to three pages on each side of the current one alive, so tab fragments are not
		// rebuilt on every swipe.
		viewPager.setOffscreenPageLimit(3);
		
		checkVersion(false);
		UserModel user = AppSettings.getLatestUser(context);
		// The alias is "t" followed by the user id. It is set only when a user is stored and
		// AppSettings reports that no alias has been set yet.
		if (user != null && !AppSettings.isJPushAlias(context)) {
			JPushInterface.setAlias(context, "t" + user.id, new MainTagAliasCallback(this));
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		visible = true;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		visible = false;
	}
	
	public BaseFragment getCurrentFragment() {
		// Delegates to the adapter; tabAdapter is null until initView runs.
		return tabAdapter.getCurrentFragment();
	}
	
	
}
