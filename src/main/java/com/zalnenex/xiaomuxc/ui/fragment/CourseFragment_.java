/*
 * Wires a course screen to its layout and moves callbacks onto the UI thread. onCreate installs
 * this instance's OnViewChangedNotifier, registers the fragment as its listener and runs
 * attachActivity, all before the superclass's onCreate. Once the view exists, onViewCreated fires
 * the notifier, and onViewChanged looks up the widgets in rootView, hooks the action button and
 * calls initViews. Six callbacks (showError, stopRefreshing and four response handlers) are
 * overridden to post a runnable on a main-looper Handler. The private super* methods and their
 * static callers give those runnables a way to run the superclass code.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.handmark.pulltorefresh.library.PullToRefreshViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseFragment_ extends CourseFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread in the order posted,
     * whichever thread calls the overriding methods.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the runnables posted to the main thread reach the superclass implementations.
    static void callSuperStopRefreshing(CourseFragment_ fragment) {
        fragment.superStopRefreshing();
    }

    static void callSuperShowError(CourseFragment_ fragment, String errorMessage) {
        fragment.superShowError(errorMessage);
    }

    static void callSuperOnCancelResponse(CourseFragment_ fragment, String response) {
        fragment.superOnCancelResponse(response);
    }

    static void callSuperOnHideResponse(CourseFragment_ fragment, String response) {
        fragment.superOnHideResponse(response);
    }

    static void callSuperOnUpdateStatusResponse(CourseFragment_ fragment, String response) {
        fragment.superOnUpdateStatusResponse(response);
    }

    static void callSuperOnCourseListResponse(CourseFragment_ fragment, String response) {
        fragment.superOnCourseListResponse(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. Swapping in this instance's
        // notifier first makes the registration in init_ attach to it, and restoring the old one
        // afterwards keeps other registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate, so the listener and attachActivity are in place when the
        // superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go only through rootView, so before onCreateView or after onDestroyView they
        // return null instead of throwing.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. fragment_course is inflated only when super
        // returns null, with attachToRoot false because the container adds the view itself.
        this.rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_course, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so no lookup made during or after teardown reaches the old
        // hierarchy.
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        attachActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view is stored in rootView, which is what lets onViewChanged find
        // the widgets.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CourseFragmentBuilder builder() {
        return new CourseFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.backButton = (ImageButton) hasViews.findViewById(R.id.back_button);
        this.titleText = (TextView) hasViews.findViewById(R.id.title);
        this.appointmentRefreshLayout = (PullToRefreshViewPager) hasViews.findViewById(R.id.appointment_refresh_layout);
        this.dateRefreshLayout = (PullToRefreshViewPager) hasViews.findViewById(R.id.date_refresh_layout);
        this.actionButton = (Button) hasViews.findViewById(R.id.action_button);
        // Only the action button is null-checked before wiring. The other fields simply take
        // whatever findViewById returns.
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new CourseSettingsClickListener(this));
        }
        initViews();
    }

    @Override
    public void showError(String errorMessage) {
        // Posted rather than called, so the error is handled on the main thread after the current
        // message finishes.
        this.handler_.post(new CourseErrorPoster(this, errorMessage));
    }

    @Override
    public void onCancelResponse(String response) {
        this.handler_.post(new CourseCancelPoster(this, response));
    }

    @Override
    public void onHideResponse(String response) {
        this.handler_.post(new CourseHidePoster(this, response));
    }

    @Override
    public void stopRefreshing() {
        this.handler_.post(new CourseRefreshPoster(this));
    }

    @Override
    public void onUpdateStatusResponse(String response) {
        this.handler_.post(new CourseStatusPoster(this, response));
    }

    @Override
    public void onCourseListResponse(String response) {
        this.handler_.post(new CourseListPoster(this, response));
    }

    private void superStopRefreshing() {
        super.stopRefreshing();
    }

    private void superShowError(String errorMessage) {
        super.showError(errorMessage);
    }

    private void superOnCancelResponse(String response) {
        super.onCancelResponse(response);
    }

    private void superOnHideResponse(String response) {
        super.onHideResponse(response);
    }

    private void superOnUpdateStatusResponse(String response) {
        super.onUpdateStatusResponse(response);
    }

    private void superOnCourseListResponse(String response) {
        super.onCourseListResponse(response);
    }
}
