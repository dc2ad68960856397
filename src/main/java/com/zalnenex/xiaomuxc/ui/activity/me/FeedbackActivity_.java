/*
 * Sets up FeedbackActivity. onCreate registers the activity with its own view-change notifier,
 * hides the window title, calls initContext and inflates the feedback layout. Inflation through
 * any setContentView overload reaches onViewChanged. That binds the input and header views, wires
 * the back and submit clicks and calls initViews. handleResponse, showFailure and
 * onVersionResponse are posted to a main-looper handler, and each posted runnable reaches the
 * superclass code through the static callSuper helpers.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is current only while onCreate runs, which is when init_ registers this
     * activity with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the posted runnables reach the superclass implementations.
    static void callSuperShowFailure(FeedbackActivity_ activity, String errorMsg) {
        activity.superShowFailure(errorMsg);
    }

    static void callSuperOnVersionResponse(FeedbackActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    static void callSuperHandleResponse(FeedbackActivity_ activity, String response) {
        activity.superHandleResponse(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, and the old notifier is put back after
        // super.onCreate. The layout is inflated last, so view binding follows initContext.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_feedback);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature has to come before any content is set, which is why it runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification, onViewChanged never runs and the view fields stay null.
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
        // Below API 5 (ECLAIR) there is no platform onBackPressed dispatch, so only the first back
        // press (repeat count 0) is forwarded here.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentEdit = ((EditText) hasViews.findViewById(R.id.etv_feedback_content));
        backButton = ((ImageButton) hasViews.findViewById(R.id.btn_common_back));
        rightButton = ((Button) hasViews.findViewById(R.id.btn_common_right));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_common_title));
        if (backButton!= null) {
            backButton.setOnClickListener(new FeedbackBackClickListener(this));
        }
        // The submit click is wired only if the layout contains the submit view; submit then reads
        // contentEdit bound above.
        View view_submit = hasViews.findViewById(R.id.tv_feedback_submit);
        if (view_submit!= null) {
            view_submit.setOnClickListener(new FeedbackSubmitClickListener(this));
        }
        // Runs after all fields are bound; initViews uses rightButton and titleView.
        initViews();
    }

    @Override
    public void showFailure(final String errorMsg) {
        handler_.post(new FeedbackFailureRunnable(this, errorMsg));
    }

    @Override
    public void onVersionResponse(final String response) {
        handler_.post(new FeedbackVersionRunnable(this, response));
    }

    @Override
    public void handleResponse(final String response) {
        // The HTTP callback's call returns immediately. The response is handled later on the main
        // looper, where the superclass shows toasts and clears the input.
        handler_.post(new FeedbackResponseRunnable(this, response));
    }

    private void superShowFailure(String errorMsg) {
        super.showFailure(errorMsg);
    }

    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

    private void superHandleResponse(String response) {
        super.handleResponse(response);
    }

}
