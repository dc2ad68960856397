/*
 * Concrete guide activity that runs full screen without a title bar, binds the pager once the
 * layout is set, and then runs initView to attach the guide adapter. initData runs before
 * super.onCreate, while no views exist. onVersionResponse and showFailure are queued on a
 * main-looper Handler, and the tasks use the static callSuper methods to run the parent logic
 * without posting again.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuidActivity_
    extends GuidActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Posted tasks run on the UI thread whatever thread the response arrived on.
     */
    private android.os.Handler handler_ = new Handler(Looper.getMainLooper());

    static void callSuperOnVersionResponse(GuidActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    static void callSuperShowFailure(GuidActivity_ activity, String response) {
        activity.superShowFailure(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active during init_, so the registration lands on it; the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds viewPager and calls initView.
        setContentView(R.layout.activity_guid);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window flags and features are applied before any content is set, as requestWindowFeature
        // requires.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // Before Eclair the first back press calls onBackPressed by hand, and super still receives
        // the event.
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
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        initView();
    }

    @Override
    public void onVersionResponse(final String response) {
        handler_.post(new GuidMessageTask(this, response));
    }

    @Override
    public void showFailure(final String response) {
        handler_.post(new GuidErrorTask(this, response));
    }

    /**
     * Called only through the static bridges; invoking super here skips the posting overrides.
     */
    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

    private void superShowFailure(String response) {
        super.showFailure(response);
    }

}
