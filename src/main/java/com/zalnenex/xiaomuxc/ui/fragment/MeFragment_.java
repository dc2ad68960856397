/*
 * Binds the profile fragment to fragment_me and keeps its callbacks on the UI thread. onCreate
 * registers the fragment on this instance's OnViewChangedNotifier and binds the host activity
 * before the superclass runs. After the view is created, onViewChanged assigns ten view fields,
 * attaches a click listener to each of five layouts and calls initView. onActivityResult forwards
 * request code 1028 to onProfileEdited. showError and onUserFetched are posted to a main-looper
 * Handler, and private super* methods with static callers let the posted runnables reach the
 * superclass.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment_ extends MeFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler through which showError and onUserFetched are re-run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    // Let the runnables posted to the main thread reach the superclass implementations.
    static void callSuperShowError(MeFragment_ fragment, String errorMessage) {
        fragment.superShowError(errorMessage);
    }

    static void callSuperOnUserFetched(MeFragment_ fragment, String response) {
        fragment.superOnUserFetched(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier makes the registration in init_ attach to it. The
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // bindActivity runs here, so activity is set before any view callback or fetch uses it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (this.rootView == null) {
            // Fallback for when the superclass returns no view. attachToRoot is false because the
            // container attaches the view itself.
            this.rootView = inflater.inflate(R.layout.fragment_me, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.bindActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MeFragmentBuilder builder() {
        return new MeFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.schoolView = (TextView) hasViews.findViewById(R.id.me_frag_head_grade);
        this.titleView = (TextView) hasViews.findViewById(R.id.title);
        this.backButton = (ImageButton) hasViews.findViewById(R.id.back_button);
        this.actionButton = (Button) hasViews.findViewById(R.id.action_button);
        this.avatarView = (ImageView) hasViews.findViewById(R.id.me_frag_head_portrait);
        this.genderView = (ImageView) hasViews.findViewById(R.id.me_gender);
        this.nameView = (TextView) hasViews.findViewById(R.id.me_frag_head_name);
        this.ageView = (TextView) hasViews.findViewById(R.id.me_frag_head_age);
        this.signatureView = (TextView) hasViews.findViewById(R.id.me_signature);
        this.classView = (TextView) hasViews.findViewById(R.id.me_frag_head_class);
        // One local is reused for five lookups. Each layout gets its listener only when found, so
        // a layout missing that id simply has no click action.
        View view = hasViews.findViewById(R.id.me_frag_header_layout);
        if (view != null) {
            view.setOnClickListener(new MeScoresClickListener(this));
        }
        view = hasViews.findViewById(R.id.me_frag_edit_layout);
        if (view != null) {
            view.setOnClickListener(new MeEditClickListener(this));
        }
        view = hasViews.findViewById(R.id.me_frag_logout_layout);
        if (view != null) {
            view.setOnClickListener(new MeAppointRuleClickListener(this));
        }
        view = hasViews.findViewById(R.id.me_frag_first_layout);
        if (view != null) {
            view.setOnClickListener(new MeCommentsClickListener(this));
        }
        view = hasViews.findViewById(R.id.me_frag_second_layout);
        if (view != null) {
            view.setOnClickListener(new MeSettingsClickListener(this));
        }
        // Called after every field is assigned, since initView and showUserInfo use them without
        // null checks.
        this.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1028, the code editProfile uses, is handled. Other results are ignored after
        // the super call.
        switch (requestCode) {
            case 1028:
                this.onProfileEdited(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Posted instead of called directly, so whichever thread reports the error, its handling
        // is queued on the UI thread.
        this.handler.post(new MeFragmentErrorRunnable(this, errorMessage));
    }

    @Override
    public void onUserFetched(String response) {
        // The response is queued the same way before any parsing or view update happens.
        this.handler.post(new MeFragmentUserRunnable(this, response));
    }

    private void superShowError(String errorMessage) {
        super.showError(errorMessage);
    }

    private void superOnUserFetched(String response) {
        super.onUserFetched(response);
    }
}
