/*
 * Sets up AboutUsActivity. onCreate registers the activity with its own view-change notifier,
 * hides the window title, sets context and then inflates the about-us layout. Inflating through
 * any setContentView overload fires onViewChanged. That binds the four view fields, attaches the
 * back and call-row listeners and runs initViews last. onVersionResponse and showFailure do not
 * run on the caller's thread; they are handed to a main-looper handler.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutUsActivity_
    extends AboutUsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is made current only during onCreate, so registerOnViewChangedListener in
     * init_ adds this activity to it rather than to another notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the posted runnables reach the superclass implementations.
    static void callSuperOnVersionResponse(AboutUsActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    static void callSuperShowFailure(AboutUsActivity_ activity, String errorMsg) {
        activity.superShowFailure(errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate. setContentView comes last, so
        // initViews runs only once context is set and registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_about_us);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before any content is set, so this has to run before
        // the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This notification is what calls onViewChanged; without it, every view field stays null.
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
        // onBackPressed arrived in API 5 (ECLAIR). Below that level, the first back press (repeat
        // count 0) is forwarded by hand, and held repeats are ignored.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_common_title));
        backButton = ((ImageButton) hasViews.findViewById(R.id.btn_common_back));
        versionView = ((TextView) hasViews.findViewById(R.id.tv_version_code));
        callButton = ((Button) hasViews.findViewById(R.id.btn_common_right));
        // A listener is attached only when the layout contains that view.
        if (backButton!= null) {
            backButton.setOnClickListener(new AboutUsBackListener(this));
        }
        View view_layoutCall = hasViews.findViewById(R.id.layout_call);
        if (view_layoutCall!= null) {
            view_layoutCall.setOnClickListener(new AboutUsClickListener(this));
        }
        initViews();
    }

    @Override
    public void onVersionResponse(final String response) {
        // Returns at once; the posted runnable runs later on the main looper, holding this
        // activity and the response.
        handler_.post(new AboutUsVersionRunnable(this, response));
    }

    @Override
    public void showFailure(final String errorMsg) {
        handler_.post(new AboutUsToastRunnable(this, errorMsg));
    }

    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

    private void superShowFailure(String errorMsg) {
        super.showFailure(errorMsg);
    }

}
