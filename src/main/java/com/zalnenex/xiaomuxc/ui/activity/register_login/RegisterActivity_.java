/*
 * Concrete registration screen. When the layout is set, it binds the phone, code and password
 * inputs, the agreement checkbox and the title bar widgets, and wires the back, next, agreement
 * and send-code clicks to small listener classes. It also reroutes the four response and failure
 * callbacks through a main-looper handler. onCreate registers this instance as view listener on
 * its own notifier, runs init and the base onCreate, then sets activity_register, which fires
 * onViewChanged and then initViews. Each posted task reaches the base logic through a static
 * callSuper helper and its private super method.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

public final class RegisterActivity_
    extends RegisterActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_;

    public RegisterActivity_()
    {
        // Main-looper handler, so OkHttp callbacks arriving on other threads touch views only on
        // the UI thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Lets the posted tasks run the superclass implementation
    static void callSuperOnVersionResponse(RegisterActivity_ activity, String s)
    {
        activity.superOnVersionResponse(s);
    }

    static void callSuperShowFailure(RegisterActivity_ activity, String s)
    {
        activity.superShowFailure(s);
    }

    static void callSuperOnSmsCodeResponse(RegisterActivity_ activity, String s)
    {
        activity.superOnSmsCodeResponse(s);
    }

    static void callSuperOnRegisterResponse(RegisterActivity_ activity, String s)
    {
        activity.superOnRegisterResponse(s);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Makes this instance's notifier current while init_ registers the listener, then puts the
        // previous one back.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_register);
    }

    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before content is set, and so before the
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every layout overload notifies, so any way of setting content rebinds the fields.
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
        // Below SDK 5 the platform does not call onBackPressed, so the first non-repeated back
        // press is sent to it here.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        sendCodeButton = (TextView)hasViews.findViewById(R.id.sendCodeButton);
        confirmButton = (Button)hasViews.findViewById(R.id.btn_common_right);
        codeInput = (EditText)hasViews.findViewById(R.id.codeInput);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        phoneInput = (EditText)hasViews.findViewById(R.id.phoneInput);
        passwordInput = (EditText)hasViews.findViewById(R.id.passwordInput);
        titleText = (TextView)hasViews.findViewById(R.id.tv_common_title);
        // Each lookup may return null if the layout lacks the id, so listeners are attached only
        // to views that were found.
        agreeCheckBox = (CheckBox)hasViews.findViewById(R.id.register_agree_check);
        if (backButton != null) {
            backButton.setOnClickListener(new RegisterBackClickListener(this));
        }
        View view = hasViews.findViewById(R.id.register_next);
        if (view != null) {
            view.setOnClickListener(new RegisterNextClickListener(this));
        }
        view = hasViews.findViewById(R.id.register_agreement);
        if (view != null) {
            view.setOnClickListener(new RegisterAgreementClickListener(this));
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
        }
        // Called last because initViews writes to titleText and confirmButton, which are bound
        // above.
        initViews();
    }

    @Override
    public void onVersionResponse(String s)
    {
        handler_.post(new RegisterVersionResponseTask(this, s));
    }

    @Override
    public void showFailure(String s)
    {
        handler_.post(new RegisterShowFailureTask(this, s));
    }

    @Override
    public void onSmsCodeResponse(String s)
    {
        // Posted rather than run inline, since the base handler shows toasts and changes the send
        // button.
        handler_.post(new RegisterSmsCodeResponseTask(this, s));
    }

    @Override
    public void onRegisterResponse(String s)
    {
        handler_.post(new RegisterResponseTask(this, s));
    }

    private void superOnVersionResponse(String s)
    {
        super.onVersionResponse(s);
    }

    private void superShowFailure(String s)
    {
        super.showFailure(s);
    }

    /**
     * super here skips the posting override, so the task's call does not post again.
     */
    private void superOnSmsCodeResponse(String s)
    {
        super.onSmsCodeResponse(s);
    }

    private void superOnRegisterResponse(String s)
    {
        super.onRegisterResponse(s);
    }
}
