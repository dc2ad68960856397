/*
 * Extends MainActivity to wire up its screen through the AndroidAnnotations view-change API.
 * onCreate installs this instance's notifier, runs init_ and the superclass onCreate, restores the
 * previous notifier, then sets the main layout. Setting content fires the notifier, which calls
 * onViewChanged to bind the pager and tab indicator and then run initView. onVersionResponse and
 * showFailure are rerouted onto a main-looper Handler, so callers on any thread have their work
 * run later on the UI thread.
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

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.widget.IndexViewPager;
import com.viewpagerindicator.TabPageIndicator;

public final class MainActivity_
    extends MainActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * These static helpers let other classes in the package run the superclass versions of the two
     * methods that this class reroutes through the Handler.
     */
    static void callSuperOnVersionResponse(MainActivity_ activity, String resp) {
        activity.superOnVersionResponse(resp);
    }

    static void callSuperShowFailure(MainActivity_ activity, String error) {
        activity.superShowFailure(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ and super.onCreate run, so listeners
        // registered then attach to this activity's notifier; the previous one is back in place
        // before setContentView fires it.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init_ runs before the superclass onCreate and before any content is set, which
        // requestWindowFeature requires; initData therefore runs while no views are bound.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.main_activity);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the platform does not route the back key to onBackPressed, so a first,
        // non-repeated press calls it here; the event still goes on to the superclass.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.viewPager = ((IndexViewPager) finder.findViewById(R.id.act_main_vp));
        this.tabIndicator = ((TabPageIndicator) finder.findViewById(R.id.act_main_head));
        // initView runs only after both fields are assigned; an id missing from the layout would
        // leave its field null.
        initView();
    }

    @Override
    public void onVersionResponse(final String resp) {
        handler_.post(new MainMessageTask(this, resp));
    }

    @Override
    public void showFailure(final String error) {
        handler_.post(new MainErrorTask(this, error));
    }

    private void superOnVersionResponse(String resp) {
        super.onVersionResponse(resp);
    }

    private void superShowFailure(String error) {
        super.showFailure(error);
    }

}
