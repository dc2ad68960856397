/*
 * Concrete school picker. Before the base onCreate, it creates the adapter, reads any preselected
 * school from the intent and sets the context field. Setting activity_school_list then binds the
 * list and title bar and calls initViews, which issues the list request. Network callbacks are
 * posted to a main-looper handler and reach the base implementations through static callSuper
 * helpers. setIntent reloads the preselection, so a new intent that carries a school replaces the
 * selected one.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.SchoolModel;
import com.zalnenex.xiaomuxc.ui.adapter.ContextSchoolListAdapter;

public final class SchoolListActivity_
    extends SchoolListActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_;

    public SchoolListActivity_()
    {
        // Main-looper handler, through which callbacks from network threads run on the UI thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    // Lets the posted tasks run the superclass implementation
    static void callSuperShowFailure(SchoolListActivity_ activity, String s)
    {
        activity.superShowFailure(s);
    }

    static void callSuperOnVersionResponse(SchoolListActivity_ activity, String s)
    {
        activity.superOnVersionResponse(s);
    }

    static void callSuperOnSchoolListResponse(SchoolListActivity_ activity, String s)
    {
        activity.superOnSchoolListResponse(s);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swaps in this instance's notifier so the registration in init_ lands on it, and restores
        // the previous one after the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_school_list);
    }

    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter and the selection must exist before setContentView, because onViewChanged
        // ends in initViews, which uses both.
        schoolAdapter = ContextSchoolListAdapter.create(this);
        loadSchoolFromIntent();
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setActivityContext();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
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
        // Below SDK 5 the first non-repeated back press is routed to onBackPressed by hand.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        schoolListView = (ListView)hasViews.findViewById(R.id.school_list_view);
        titleText = (TextView)hasViews.findViewById(R.id.tv_common_title);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        confirmButton = (Button)hasViews.findViewById(R.id.btn_common_right);
        if (backButton != null) {
            // Both listeners are attached only if their views exist in the layout.
            backButton.setOnClickListener(new SchoolListClickListener(this));
        }
        if (schoolListView != null) {
            schoolListView.setOnItemClickListener(new SchoolListItemClickListener(this));
        }
        // Called last, so the list view, title and confirm button are bound before initViews uses
        // them.
        initViews();
    }

    private void loadSchoolFromIntent()
    {
        android.os.Bundle bundle = getIntent().getExtras();
        // No extras or no schoolModel key leaves selectedSchool as it was, which is null on first
        // launch.
        if (bundle != null && bundle.containsKey("schoolModel")) {
            selectedSchool = (SchoolModel)bundle.getSerializable("schoolModel");
        }
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Keeps selectedSchool in step with the current intent.
        loadSchoolFromIntent();
    }

    @Override
    public void showFailure(String s)
    {
        handler_.post(new SchoolListShowFailureTask(this, s));
    }

    @Override
    public void onVersionResponse(String s)
    {
        handler_.post(new SchoolListVersionResponseTask(this, s));
    }

    @Override
    public void onSchoolListResponse(String s)
    {
        // The base handler updates the adapter and shows toasts, so it must run on the main
        // thread.
        handler_.post(new SchoolListResponseTask(this, s));
    }

    private void superShowFailure(String s)
    {
        super.showFailure(s);
    }

    private void superOnVersionResponse(String s)
    {
        super.onVersionResponse(s);
    }

    private void superOnSchoolListResponse(String s)
    {
        super.onSchoolListResponse(s);
    }
}
