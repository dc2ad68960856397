/*
 * Final subclass of BaseActivity that adds view-change notification, a window without a title, and
 * main-thread delivery of two callbacks. onCreate installs its own OnViewChangedNotifier around
 * super.onCreate, and each setContentView overload notifies it once the content is set.
 * onVersionResponse and showFailure are posted to a Handler on the main looper. The posted tasks
 * reach BaseActivity's versions through the static callSuper helpers, so the dialogs and toasts
 * those versions create run on the UI thread whatever thread the caller used.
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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseActivity_ extends BaseActivity
    implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the posted tasks run the superclass implementations
    static void callSuperOnVersionResponse(BaseActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    static void callSuperShowFailure(BaseActivity_ activity, String hint) {
        activity.superShowFailure(hint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ and super.onCreate and restored afterwards, so
        // views registered during creation attach to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    private void init_(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, which is why init_ runs
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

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
        // Only on platforms older than Eclair is the back key turned into onBackPressed here, and
        // repeats are ignored; the default handling still runs afterwards.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVersionResponse(final String response) {
        handler_.post(new BaseActivityVersionResponseTask(this, response));
    }

    @Override
    public void showFailure(final String hint) {
        handler_.post(new BaseActivityFailureTask(this, hint));
    }

    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

    private void superShowFailure(String hint) {
        super.showFailure(hint);
    }

}
