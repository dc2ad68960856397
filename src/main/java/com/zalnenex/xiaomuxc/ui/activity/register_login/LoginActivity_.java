/*
 * Connects LoginActivity to its layout and lifecycle. onCreate registers for view changes and
 * binds the context, and setting the content view then fires onViewChanged. onViewChanged finds
 * the views, attaches the submit, forgot-password and register listeners and calls initViews. The
 * login reply and the failure and version callbacks are posted to the main looper so the
 * superclass handlers run on the UI thread. No intent extras are read.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that queues each response callback below.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the posted tasks run the superclass implementation
    static void callSuperShowFailure(LoginActivity_ activity, String s) {
        activity.superShowFailure(s);
    }

    static void callSuperOnVersionResponse(LoginActivity_ activity, String s) {
        activity.superOnVersionResponse(s);
    }

    static void callSuperOnLoginResponse(LoginActivity_ activity, String s) {
        activity.superOnLoginResponse(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around initialize and super.onCreate, so the
        // registration lands on this activity's notifier; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so the views are bound and initViews runs only once this layout
        // is in place.
        setContentView(R.layout.activity_login);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Placed before setContentView, because Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindActivity();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so binding happens however the content is set.
        onViewChangedNotifier_.notifyViewChanged( this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged( this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged( this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not pass the back key to onBackPressed, so the
        // first press is forwarded and repeats are ignored.
        if ((SdkVersionHelper.getSdkInt() < 5)&& (keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three buttons are needed only for their clicks, so they stay local Views instead of
        // fields.
        View view_submitButton = hasViews.findViewById(R.id.submitButton);
        View view_registerButton = hasViews.findViewById(R.id.registerButton);
        View view_forgetButton = hasViews.findViewById(R.id.forgetButton);
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        phoneInput = ((EditText) hasViews.findViewById(R.id.phoneInput));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        // The password field is found by the loginPasswordInput id, not by a passwordInput id.
        passwordInput = ((EditText) hasViews.findViewById(R.id.loginPasswordInput));
        rightButton = ((Button) hasViews.findViewById(R.id.rightButton));
        // Listeners are attached only for views present in the layout; initViews runs regardless.
        if (view_submitButton!= null) {
            view_submitButton.setOnClickListener(new LoginSubmitClickListener(this));
        }
        if (view_forgetButton!= null) {
            view_forgetButton.setOnClickListener(new LoginForgetPwdClickListener(this));
        }
        if (view_registerButton!= null) {
            view_registerButton.setOnClickListener(new LoginRegisterClickListener(this));
        }
        initViews();
    }

    @Override
    public void onVersionResponse(final String json) {
        mainHandler.post(new LoginVersionResponseTask(this, json));
    }

    @Override
    public void showFailure(final String msg) {
        mainHandler.post(new LoginShowFailureTask(this, msg));
    }

    @Override
    public void onLoginResponse(final String response) {
        // Queued on the main looper, so the login reply is handled later on the UI thread.
        mainHandler.post(new LoginResponseTask(this, response));
    }

    private void superShowFailure(String s) {
        super.showFailure(s);
    }

    private void superOnVersionResponse(String s) {
        super.onVersionResponse(s);
    }

    private void superOnLoginResponse(String s) {
        super.onLoginResponse(s);
    }
}
