/*
 * Extends ScoreInfoActivity to supply its adapter, intent extras and views, and to move its
 * callbacks onto the main thread. onCreate runs init with this instance's notifier current, so the
 * adapter is created and the extras are read before setContentView triggers onViewChanged.
 * onViewChanged binds the views, attaches the back and notify listeners and calls setupViews. The
 * score, submit, failure, version and stopRefresh overrides each post a runnable to a main-Looper
 * Handler, and static helpers reach the base implementations through private forwarders. setIntent
 * re-reads the extras.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.content.Intent;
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
import com.zalnenex.xiaomuxc.model.StudentScoreModel;
import com.zalnenex.xiaomuxc.ui.adapter.me.ScoreListAdapter_;
import com.zalnenex.xiaomuxc.ui.widget.me.StudentScoreItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoreInfoActivity_ extends ScoreInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler mHandler;

    public ScoreInfoActivity_()
    {
        mHandler = new Handler(Looper.getMainLooper());
    }

    // Called by the posted runnables to reach the superclass implementations
    static void callSuperStopRefresh(ScoreInfoActivity_ activity)
    {
        activity.superStopRefresh();
    }

    static void callSuperShowFailure(ScoreInfoActivity_ activity, String message)
    {
        activity.superShowFailure(message);
    }

    static void callSuperOnVersionResponse(ScoreInfoActivity_ activity, String response)
    {
        activity.superOnVersionResponse(response);
    }

    static void callSuperOnScoresLoaded(ScoreInfoActivity_ activity, String response)
    {
        activity.superOnScoresLoaded(response);
    }

    static void callSuperOnSubmitResponse(ScoreInfoActivity_ activity, String response)
    {
        activity.superOnSubmitResponse(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The notifier that was current is kept and restored after super.onCreate, so only this
        // instance's notifier receives the registration made in init.
        OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setContentView(R.layout.activity_score_info);
    }

    private void init(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter and extras are set up here, before the layout is set, because setupViews
        // hands adapter to the list and reads studentScore.
        adapter = ScoreListAdapter_.create(this);
        loadExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below API 5 the first non-repeated back press is sent to onBackPressed by hand; super
        // still gets the event.
        if(SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        bottomButton = (Button)hasViews.findViewById(R.id.btn_common_right);
        listView = (PullToRefreshListView)hasViews.findViewById(R.id.score_list_view);
        backButton = (ImageButton)hasViews.findViewById(R.id.btn_common_back);
        titleView = (TextView)hasViews.findViewById(R.id.tv_common_title);
        scoreView = (StudentScoreItem)hasViews.findViewById(R.id.score_info_header);
        actionButton = (Button)hasViews.findViewById(R.id.action_btn);
        // Each listener is attached only if its view exists in the layout.
        if(backButton != null)
            backButton.setOnClickListener(new ScoreBackClickListener(this));
        if(actionButton != null)
            actionButton.setOnClickListener(new ScoreNotifyClickListener(this));
        // setupViews starts the first score load, so the request goes out as soon as the views are
        // bound.
        setupViews();
    }

    private void loadExtras()
    {
        // Keys are read only when present. An intent without them leaves studentScore null and
        // kemuType at its current value, which starts at 0.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            if(extras.containsKey("studentScoreModel"))
                studentScore = (StudentScoreModel)extras.getSerializable("studentScoreModel");
            if(extras.containsKey("kemu"))
                kemuType = extras.getInt("kemu");
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        // Re-reading extras updates studentScore and kemuType for the new intent; it does not
        // reload the list.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void showFailure(String message)
    {
        mHandler.post(new ScoreFailureRunnable(this, message));
    }

    @Override
    public void onVersionResponse(String response)
    {
        mHandler.post(new ScoreDialogRunnable(this, response));
    }

    @Override
    public void onScoresLoaded(String response)
    {
        // Posting moves parsing and the list update onto the main thread.
        mHandler.post(new ScoresLoadedRunnable(this, response));
    }

    @Override
    public void onSubmitResponse(String response)
    {
        mHandler.post(new ScoreSubmitRunnable(this, response));
    }

    @Override
    public void stopRefresh()
    {
        // The base onScoresLoaded calls stopRefresh, so that call lands here and is posted again.
        // The refresh indicator therefore ends on a later pass of the main loop, not at once.
        mHandler.post(new ScoreStopRefreshRunnable(this));
    }

    /**
     * Forwarders call the base methods directly; calling the overrides would just post once more.
     */
    private void superStopRefresh()
    {
        super.stopRefresh();
    }

    private void superShowFailure(String message)
    {
        super.showFailure(message);
    }

    private void superOnVersionResponse(String response)
    {
        super.onVersionResponse(response);
    }

    private void superOnScoresLoaded(String response)
    {
        super.onScoresLoaded(response);
    }

    private void superOnSubmitResponse(String response)
    {
        super.onSubmitResponse(response);
    }
}
