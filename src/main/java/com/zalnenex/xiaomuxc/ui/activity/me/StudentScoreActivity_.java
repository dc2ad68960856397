/*
 * Extends StudentScoreActivity to bind its header and pager views and to move its failure and
 * version callbacks onto the main thread. onCreate runs init with this instance's
 * OnViewChangedNotifier current. setContentView then fires onViewChanged, which finds the views,
 * attaches the back listener and calls setupTabs. Failure and version callbacks are posted to a
 * main-Looper Handler, and static helpers reach the base implementations through private
 * forwarders.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentScoreActivity_ extends StudentScoreActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler mHandler;

    public StudentScoreActivity_()
    {
        mHandler = new Handler(Looper.getMainLooper());
    }

    // Called by the posted runnables to reach the superclass implementations
    static void callSuperShowFailure(StudentScoreActivity_ activity, String message)
    {
        activity.superShowFailure(message);
    }

    static void callSuperOnVersionResponse(StudentScoreActivity_ activity, String response)
    {
        activity.superOnVersionResponse(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The old notifier is saved and restored after super.onCreate, so the registration in init
        // goes only to this instance.
        OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setContentView(R.layout.activity_student_score);
    }

    private void init(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This must come before content is set, which is why init runs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On API levels below 5 the first back press is routed to onBackPressed by hand.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.tv_common_title);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        viewPager = (ViewPager)hasViews.findViewById(R.id.viewpager_content);
        tabIndicator = (TabPageIndicator)hasViews.findViewById(R.id.tabIndicator);
        rightButton = (Button)hasViews.findViewById(R.id.btn_common_right);
        if(backButton != null)
            backButton.setOnClickListener(new StudentScoreClickListener(this));
        // setupTabs needs viewPager, tabIndicator, titleView and rightButton, so it runs only
        // after they are found above.
        setupTabs();
    }

    @Override
    public void showFailure(String message)
    {
        // Posting keeps the base failure handling on the main thread.
        mHandler.post(new StudentScoreFailureRunnable(this, message));
    }

    @Override
    public void onVersionResponse(String response)
    {
        mHandler.post(new StudentScoreVersionRunnable(this, response));
    }

    private void superShowFailure(String message)
    {
        super.showFailure(message);
    }

    private void superOnVersionResponse(String response)
    {
        super.onVersionResponse(response);
    }
}
