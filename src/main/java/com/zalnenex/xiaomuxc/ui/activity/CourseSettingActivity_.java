/*
 * Concrete activity that binds CourseSettingActivity's views, attaches its click listeners and
 * moves its network callbacks onto the main thread. onCreate runs initData before the layout is
 * set; setting the layout fires onViewChanged, which looks up each view and then calls initView.
 * Each response override, and stopRefresh, posts a task to a main-looper Handler. The tasks reach
 * the parent logic through the static callSuper methods, which call private methods that invoke
 * super, so the posting overrides are bypassed and the work is not queued again.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.handmark.pulltorefresh.library.PullToRefreshViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseSettingActivity_
    extends CourseSettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and notifies them whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posted them.
     */
    private android.os.Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ land on it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged and so onViewChanged, which binds the
        // views and calls initView.
        setContentView(R.layout.activity_course_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature must come before any content is set, which is why it runs here
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled by hand only on platforms before Eclair: the first press (repeat
        // count 0) calls onBackPressed, and super still gets the event afterwards.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        freeCheckBox = ((CheckBox) hasViews.findViewById(R.id.check_free));
        dateRefreshPager = ((PullToRefreshViewPager) hasViews.findViewById(R.id.pull_refresh_date));
        subjectText = ((TextView) hasViews.findViewById(R.id.text_subject));
        timeRefreshPager = ((PullToRefreshViewPager) hasViews.findViewById(R.id.pull_refresh_time));
        backButton = ((ImageButton) hasViews.findViewById(R.id.back_button));
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        submitButton = ((Button) hasViews.findViewById(R.id.submit_button));
        statusHint = ((TextView) hasViews.findViewById(R.id.text_hint));
        anchorLayout = ((LinearLayout) hasViews.findViewById(R.id.order_layout));
        // Click listeners are attached only to views that were found, but initView is called
        // either way.
        if (anchorLayout != null) {
            anchorLayout.setOnClickListener(new CourseSettingHelpClickListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new CourseSettingBackClickListener(this));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new CourseSettingSubmitClickListener(this));
        }
        initView();
    }

    @Override
    public void onVersionResponse(final String response) {
        handler_.post(new CourseSettingMessageTask(this, response));
    }

    @Override
    public void showFailure(final String response) {
        handler_.post(new CourseSettingErrorTask(this, response));
    }

    @Override
    public void onTrainerPeriodListResponse(final String response) {
        handler_.post(new CourseSettingTrainerPeriodListTask(this, response));
    }

    @Override
    public void onSubmitResponse(final String response) {
        handler_.post(new CourseSettingSubmitResponseTask(this, response));
    }

    @Override
    public void onUpdateFreeResponse(final String response) {
        handler_.post(new CourseSettingStatusTask(this, response));
    }

    /**
     * Because this posts, the refresh indicator stops after the current call, such as
     * loadDateRange, has returned rather than inside it.
     */
    @Override
    public void stopRefresh() {
        handler_.post(new CourseSettingFinishTask(this));
    }

    @Override
    public void onPeriodListResponse(final String response) {
        handler_.post(new CourseSettingShowTask(this, response));
    }

    // Let the tasks posted to the main thread reach the superclass implementations.
    static void callSuperStopRefresh(CourseSettingActivity_ activity) {
        activity.superStopRefresh();
    }

    static void callSuperOnVersionResponse(CourseSettingActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    static void callSuperShowFailure(CourseSettingActivity_ activity, String response) {
        activity.superShowFailure(response);
    }

    static void callSuperOnTrainerPeriodListResponse(CourseSettingActivity_ activity, String response) {
        activity.superOnTrainerPeriodListResponse(response);
    }

    static void callSuperOnSubmitResponse(CourseSettingActivity_ activity, String response) {
        activity.superOnSubmitResponse(response);
    }

    static void callSuperOnUpdateFreeResponse(CourseSettingActivity_ activity, String response) {
        activity.superOnUpdateFreeResponse(response);
    }

    static void callSuperOnPeriodListResponse(CourseSettingActivity_ activity, String response) {
        activity.superOnPeriodListResponse(response);
    }

    /**
     * Reached only through the static bridges above; calling super here skips the posting
     * override.
     */
    private void superStopRefresh() {
        super.stopRefresh();
    }

    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

    private void superShowFailure(String response) {
        super.showFailure(response);
    }

    private void superOnTrainerPeriodListResponse(String response) {
        super.onTrainerPeriodListResponse(response);
    }

    private void superOnSubmitResponse(String response) {
        super.onSubmitResponse(response);
    }

    private void superOnUpdateFreeResponse(String response) {
        super.onUpdateFreeResponse(response);
    }

    private void superOnPeriodListResponse(String response) {
        super.onPeriodListResponse(response);
    }
}
