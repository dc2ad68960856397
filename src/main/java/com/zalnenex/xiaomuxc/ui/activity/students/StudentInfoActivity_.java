/*
 * Runs StudentInfoActivity with its views, adapter and student extra wired in. onCreate sets up
 * the adapter, reads "studentModel" from the intent and requests the window feature.
 * setContentView then triggers onViewChanged, which looks up every view and calls showStudent.
 * Methods reached from HTTP callbacks are overridden to post a runnable to a main-looper Handler,
 * and static helpers let those runnables call the superclass versions.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.ui.adapter.appointment.AnnotatedAppointmentListAdapter;
import com.zalnenex.xiaomuxc.ui.widget.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentInfoActivity_
        extends StudentInfoActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler. Calls posted here run on the UI thread after the current message.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is installed while init_ and super.onCreate run, so this activity
        // registers with it; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout last fires onViewChanged, which binds views and runs showStudent.
        setContentView(R.layout.activity_coach_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = AnnotatedAppointmentListAdapter.getInstance(this);
        // The student is read before init and before the views exist, so showStudent can use it.
        loadStudentFromIntent();
        // Must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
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
        // Before Eclair the back key is sent to onBackPressed here, and the event still reaches
        // the base handler.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mobileText = (TextView) hasViews.findViewById(R.id.tv_2phoneNum);
        titleText = (TextView) hasViews.findViewById(R.id.titleText);
        rightButton = (Button) hasViews.findViewById(R.id.right_button10);
        fieldText = (TextView) hasViews.findViewById(R.id.tv_2fieldName);
        backButton = (ImageButton) hasViews.findViewById(R.id.backBtn);
        priceText = (TextView) hasViews.findViewById(R.id.tv_2priceName);
        licenseImage = (ImageView) hasViews.findViewById(R.id.iv_studentLicense);
        avatarImage = (ImageView) hasViews.findViewById(R.id.iv_studentImage);
        scrollView = (PullToRefreshScrollView) hasViews.findViewById(R.id.sv_2studentInfo);
        ageText = (TextView) hasViews.findViewById(R.id.tv_studentAge);
        appointmentListView = (ListViewForScrollView) hasViews.findViewById(R.id.lv_2studentAppoint);
        nameText = (TextView) hasViews.findViewById(R.id.tv_studentName);
        appointTimeText = (TextView) hasViews.findViewById(R.id.tv_appointtime);
        genderImage = (ImageView) hasViews.findViewById(R.id.iv_studentSex);
        // When the layout has a back button, it gets a StudentInfoBackClickListener.
        if (backButton != null) {
            backButton.setOnClickListener(new StudentInfoBackClickListener(this));
        }
        showStudent();
    }

    private void loadStudentFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        // No extras, or no "studentModel" key, leaves student as it was: null on first creation.
        if (extras_!= null) {
            if (extras_.containsKey("studentModel")) {
                student = ((StudentModel)(extras_.getSerializable("studentModel")));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces student, but views already bound keep showing the previous one
        // until showStudent runs again.
        super.setIntent(newIntent);
        loadStudentFromIntent();
    }

    @Override
    public void onVersionResponse(final String response) {
        // Each of these overrides returns at once and leaves the superclass work to a runnable run
        // on the main thread.
        handler_.post(new StudentInfoVersionRunnable(this, response));
    }

    @Override
    public void showFailure(final String error) {
        handler_.post(new StudentInfoFailureRunnable(this, error));
    }

    @Override
    public void onAppointmentListResponse(final String response) {
        handler_.post(new StudentInfoAppointmentsRunnable(this, response));
    }

    @Override
    public void stopRefreshing() {
        // This is posted even when called from the main thread, so the refresh ends after the
        // current message finishes.
        handler_.post(new StudentInfoStopRefreshRunnable(this));
    }

    // Let the runnables posted to the main thread reach the superclass implementations.
    static void callSuperStopRefreshing(StudentInfoActivity_ activity) {
        activity.superStopRefreshing();
    }

    static void callSuperOnVersionResponse(StudentInfoActivity_ activity, String response) {
        activity.superOnVersionResponse(response);
    }

    static void callSuperShowFailure(StudentInfoActivity_ activity, String error) {
        activity.superShowFailure(error);
    }

    static void callSuperOnAppointmentListResponse(StudentInfoActivity_ activity, String response) {
        activity.superOnAppointmentListResponse(response);
    }

    /**
     * Private bridges to super. They are needed because code in another class cannot use super on
     * this activity.
     */
    private void superStopRefreshing() {
        super.stopRefreshing();
    }

    private void superOnVersionResponse(String response) {
        super.onVersionResponse(response);
    }

    private void superShowFailure(String error) {
        super.showFailure(error);
    }

    private void superOnAppointmentListResponse(String response) {
        super.onAppointmentListResponse(response);
    }
}
