/*
 * Runs AddStudentActivity with its views and adapter wired in and its thread-sensitive methods
 * moved to the main thread. onCreate installs its own notifier, sets up fields and the window
 * feature, and then calls setContentView. That override triggers onViewChanged, which looks up
 * each view and calls setupViews. Methods reached from HTTP callbacks are overridden to post the
 * superclass version to a main-looper Handler.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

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
import com.zalnenex.xiaomuxc.ui.adapter.student.StudentListAdapterFactory;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddStudentActivity_
        extends AddStudentActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper. Every posted call runs on the UI thread after the current
     * message, even when it was posted from the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this activity to its own notifier; the previous
        // one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires notifyViewChanged, which is what binds the views and runs
        // setupViews.
        setContentView(R.layout.activity_add_student);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is set before the layout is inflated, so setupViews can attach it.
        adapter = StudentListAdapterFactory.getInstance(this);
        // The window feature is requested before any setContentView call, as the platform
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    /**
     * Each setContentView variant notifies listeners, so views are rebound whichever form is used.
     */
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
        // Before Eclair the platform has no onBackPressed dispatch, so the back key is routed to
        // it here. The event still goes on to the base handler.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchInput = (EditText) hasViews.findViewById(R.id.search_input);
        rightButton = (Button) hasViews.findViewById(R.id.right_button10);
        studentListView = (PullToRefreshListView) hasViews.findViewById(R.id.lv_allstudent);
        titleText = (TextView) hasViews.findViewById(R.id.titleText);
        backButton = (ImageButton) hasViews.findViewById(R.id.backBtn);
        // The back button is optional in the layout; when present it gets an
        // AddStudentBackClickListener.
        if (backButton != null) {
            backButton.setOnClickListener(new AddStudentBackClickListener(this));
        }
        setupViews();
    }

    @Override
    public void showFailure(final String error) {
        // Posting moves the base error handling to the main thread, since OkHttp callbacks call
        // this from a background thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddStudentActivity_.super.showFailure(error);
            }
        });
    }

    @Override
    public void onVersionResponse(final String response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddStudentActivity_.super.onVersionResponse(response);
            }
        });
    }

    @Override
    public void onAddStudentResponse(final String response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddStudentActivity_.super.onAddStudentResponse(response);
            }
        });
    }

    @Override
    public void stopRefreshing() {
        // Even when called on the main thread from onStudentListResponse, the check-and-complete
        // runs later, after the current message.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddStudentActivity_.super.stopRefreshing();
            }
        });
    }

    @Override
    public void onStudentListResponse(final String response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddStudentActivity_.super.onStudentListResponse(response);
            }
        });
    }
}
