/*
 * Extends SettingActivity to bind its views, attach one click handler per setting row or button,
 * and post its version and failure callbacks onto the main thread. onCreate makes this instance's
 * notifier current while init registers the activity and runs initData. setContentView then fires
 * onViewChanged, which finds the views, wires the listeners and calls refreshViews. The two
 * callback overrides post runnables to a main-Looper Handler, and static helpers reach the base
 * implementations through private forwarders.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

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
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler bound to the main Looper. It is created in the constructor so it exists before any
     * callback can post.
     */
    private Handler mHandler;

    public SettingActivity_()
    {
        mHandler = new Handler(Looper.getMainLooper());
    }

    // Called by the posted runnables to reach the superclass implementations
    static void callSuperOnVersionResponse(SettingActivity_ activity, String response)
    {
        activity.superOnVersionResponse(response);
    }

    static void callSuperShowFailure(SettingActivity_ activity, String message)
    {
        activity.superShowFailure(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Keeps the previously current notifier so it can be restored after super.onCreate.
        OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setContentView(R.layout.activity_setting);
    }

    private void init(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature must be called before content is set, which is why init runs ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so the views are rebound whichever one is called.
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
        // Before API 5 the first back press is routed to onBackPressed here; the event also
        // reaches super.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        loginButton = (Button)hasViews.findViewById(R.id.setting_logout_btn);
        rightButton = (Button)hasViews.findViewById(R.id.btn_common_right);
        cacheSizeView = (TextView)hasViews.findViewById(R.id.setting_cache_size);
        versionView = (TextView)hasViews.findViewById(R.id.tv_version_code);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        pushCheckBox = (CheckBox)hasViews.findViewById(R.id.setting_push_check);
        titleView = (TextView)hasViews.findViewById(R.id.tv_common_title);
        // Rows are looked up and wired only when present; a missing id leaves that row inactive.
        View view = hasViews.findViewById(R.id.setting_feedback_layout);
        if(view != null)
            view.setOnClickListener(new SettingFeedbackClickListener(this));
        if(pushCheckBox != null)
            pushCheckBox.setOnClickListener(new SettingPushClickListener(this));
        view = hasViews.findViewById(R.id.setting_about_layout);
        if(view != null)
            view.setOnClickListener(new SettingAboutClickListener(this));
        if(backButton != null)
            backButton.setOnClickListener(new SettingBackClickListener(this));
        view = hasViews.findViewById(R.id.setting_version_layout);
        if(view != null)
            view.setOnClickListener(new SettingVersionClickListener(this));
        view = hasViews.findViewById(R.id.setting_cache_layout);
        if(view != null)
            view.setOnClickListener(new SettingCacheClickListener(this));
        if(loginButton != null)
            loginButton.setOnClickListener(new SettingLogoutClickListener(this));
        // refreshViews runs after every field is bound, since it writes into all of them.
        refreshViews();
    }

    @Override
    public void onVersionResponse(String response)
    {
        // Posted so the base version handling runs on the main thread.
        mHandler.post(new SettingVersionRunnable(this, response));
    }

    @Override
    public void showFailure(String message)
    {
        mHandler.post(new SettingToastRunnable(this, message));
    }

    /**
     * Forwarders call the base methods directly, skipping the posting overrides.
     */
    private void superOnVersionResponse(String response)
    {
        super.onVersionResponse(response);
    }

    private void superShowFailure(String message)
    {
        super.showFailure(message);
    }
}
