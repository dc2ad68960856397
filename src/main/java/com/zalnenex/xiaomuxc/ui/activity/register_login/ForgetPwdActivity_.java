/*
 * Connects ForgetPwdActivity to its layout and lifecycle. onCreate reads the phone number from the
 * intent, and setting the content view then fires onViewChanged. onViewChanged finds the views,
 * attaches the submit, back and send-code listeners and calls initViews. The verify-code and reset
 * replies, along with the failure and version callbacks, are posted to the main looper so the
 * superclass handlers update views and show toasts on the UI thread. setIntent reads the number
 * again, so a new intent can change it.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.content.Intent;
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

public final class ForgetPwdActivity_ extends ForgetPwdActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that queues each response callback below.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the posted tasks run the superclass implementation
    static void callSuperShowFailure(ForgetPwdActivity_ activity, String s) {
        activity.superShowFailure(s);
    }

    static void callSuperOnVersionResponse(ForgetPwdActivity_ activity, String s) {
        activity.superOnVersionResponse(s);
    }

    static void callSuperOnVerifyCodeResponse(ForgetPwdActivity_ activity, String s) {
        activity.superOnVerifyCodeResponse(s);
    }

    static void callSuperOnResetResponse(ForgetPwdActivity_ activity, String s) {
        activity.superOnResetResponse(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while initialize and super.onCreate run, so the
        // registration in initialize goes to this activity's notifier. The old notifier is
        // restored before the content view is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes last because it fires onViewChanged, whose initViews shows mobile, so
        // readMobileFromIntent must already have run.
        setContentView(R.layout.activity_forgetpwd);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readMobileFromIntent();
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindActivity();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so the views are bound whichever way the content is set.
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
        // Below API level 5 the framework does not call onBackPressed for the back key, so the
        // first press is routed there and repeated events are skipped.
        if ((SdkVersionHelper.getSdkInt() < 5)&& (keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The submit button is held only as a local View because the activity needs only its
        // click.
        View view_submitButton = hasViews.findViewById(R.id.submitButton);
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        phoneView = ((TextView) hasViews.findViewById(R.id.phoneView));
        sendCodeButton = ((TextView) hasViews.findViewById(R.id.sendCodeButton));
        codeInput = ((EditText) hasViews.findViewById(R.id.codeInput));
        rightButton = ((Button) hasViews.findViewById(R.id.rightButton));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        confirmInput = ((EditText) hasViews.findViewById(R.id.confirmInput));
        passwordInput = ((EditText) hasViews.findViewById(R.id.passwordInput));
        // Each listener is attached only if the layout contains that view; initViews runs
        // regardless.
        if (view_submitButton!= null) {
            view_submitButton.setOnClickListener(new ForgetPwdSubmitClickListener(this));
        }
        if (backButton!= null) {
            backButton.setOnClickListener(new ForgetPwdBackClickListener(this));
        }
        if (sendCodeButton!= null) {
            sendCodeButton.setOnClickListener(new ForgetPwdSendCodeClickListener(this));
        }
        initViews();
    }

    private void readMobileFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A missing key leaves mobile unchanged: null on first launch, or the earlier number
            // after a new intent.
            if (extras_.containsKey("mobile")) {
                this.mobile = extras_.getString("mobile");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readMobileFromIntent();
    }

    @Override
    public void onVersionResponse(final String json) {
        mainHandler.post(new ForgetPwdVersionResponseTask(this, json));
    }

    @Override
    public void showFailure(final String msg) {
        mainHandler.post(new ForgetPwdShowFailureTask(this, msg));
    }

    @Override
    public void onResetResponse(final String response) {
        // Queued rather than run now, so the reset result is handled later on the UI thread.
        mainHandler.post(new ForgetPwdResetResponseTask(this, response));
    }

    @Override
    public void onVerifyCodeResponse(final String response) {
        mainHandler.post(new ForgetPwdVerifyCodeResponseTask(this, response));
    }

    private void superShowFailure(String s) {
        super.showFailure(s);
    }

    private void superOnVersionResponse(String s) {
        super.onVersionResponse(s);
    }

    private void superOnVerifyCodeResponse(String s) {
        super.onVerifyCodeResponse(s);
    }

    private void superOnResetResponse(String s) {
        super.onResetResponse(s);
    }
}
