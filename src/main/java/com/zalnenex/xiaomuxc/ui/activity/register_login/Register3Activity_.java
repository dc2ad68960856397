/*
 * Concrete third registration screen that binds its title bar widgets and click listeners once the
 * layout is set, and moves its failure and version callbacks onto the main thread. onCreate
 * installs this instance's view notifier and runs setup, then sets the layout, which triggers
 * onViewChanged before refreshUi runs. The static callSuper helpers let the posted tasks reach the
 * base-class handlers.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

public final class Register3Activity_
    extends Register3Activity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_;

    public Register3Activity_()
    {
        // Handler on the main looper, so posts made from network callback threads run on the UI
        // thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Lets the posted tasks run the superclass implementation
    static void callSuperShowFailure(Register3Activity_ activity, String s)
    {
        activity.superShowFailure(s);
    }

    static void callSuperOnVersionResponse(Register3Activity_ activity, String s)
    {
        activity.superOnVersionResponse(s);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap makes the registration in init_ land on this instance's notifier. The previous
        // notifier is restored right after the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires notifyViewChanged, so the view fields stay null until this
        // point.
        setContentView(R.layout.activity_register3);
    }

    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must run before any setContentView call, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initImagePaths();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK 5 the platform does not route the back key to onBackPressed, so the first
        // non-repeated press is sent to it here.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        submitButton = (Button)hasViews.findViewById(R.id.btn_common_right);
        titleText = (TextView)hasViews.findViewById(R.id.tv_common_title);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        if (backButton != null) {
            backButton.setOnClickListener(new Register3BackClickListener(this));
        }
        View view = hasViews.findViewById(R.id.register_next);
        if (view != null) {
            view.setOnClickListener(new Register3NextClickListener(this));
        }
        view = hasViews.findViewById(R.id.register_agreement);
        if (view != null) {
            view.setOnClickListener(new Register3AgreementClickListener(this));
        }
        // Runs only after the lookups above, so refreshUi sees the bound views.
        refreshUi();
    }

    @Override
    public void showFailure(String s)
    {
        // The task later calls callSuperShowFailure, which reaches the base showFailure; calling
        // showFailure again would loop back into this post.
        handler_.post(new Register3ShowFailureTask(this, s));
    }

    @Override
    public void onVersionResponse(String s)
    {
        handler_.post(new Register3VersionResponseTask(this, s));
    }

    private void superShowFailure(String s)
    {
        super.showFailure(s);
    }

    private void superOnVersionResponse(String s)
    {
        super.onVersionResponse(s);
    }
}
