/*
 * Sets up CommentListActivity. onCreate registers the activity with its own view-change notifier,
 * hides the window title, sets context and then inflates the comment-list layout. Any
 * setContentView overload fires onViewChanged. That binds the pager, header views and tab
 * indicator, attaches the back listener and runs initViews. showFailure and onVersionResponse are
 * handed to a main-looper handler instead of running on the caller's thread.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentListActivity_
    extends CommentListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier is current only inside onCreate, which is when init_ registers this activity
     * as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the posted runnables reach the superclass implementations.
    static void callSuperShowFailure(CommentListActivity_ activity, String errorMsg) {
        activity.superShowFailure(errorMsg);
    }

    static void callSuperOnVersionResponse(CommentListActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in and restoring it afterwards scopes the registration to this
        // activity. The layout is set last so that initViews sees context already set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_comment_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before content is added, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation is what triggers onViewChanged and therefore initViews.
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
        // Below API 5 (ECLAIR), where onBackPressed is not dispatched by the platform, the first
        // back press is forwarded by hand and repeats are skipped.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initViews uses viewPager, titleView, rightButton and tabIndicator, so all of them are
        // bound before it is called.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager_content));
        backButton = ((ImageButton) hasViews.findViewById(R.id.btn_common_back));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_common_title));
        rightButton = ((Button) hasViews.findViewById(R.id.btn_common_right));
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.tabIndicator));
        // The back listener is attached only if the layout has that view.
        if (backButton!= null) {
            backButton.setOnClickListener(new CommentListClickListener(this));
        }
        initViews();
    }

    @Override
    public void showFailure(final String errorMsg) {
        // Does not run the failure handling inline; it posts a runnable with this activity and the
        // message onto the main looper.
        handler_.post(new CommentListFailureRunnable(this, errorMsg));
    }

    @Override
    public void onVersionResponse(final String response) {
        handler_.post(new CommentListVersionRunnable(this, response));
    }

    private void superShowFailure(String errorMsg) {
        super.showFailure(errorMsg);
    }

    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

}
