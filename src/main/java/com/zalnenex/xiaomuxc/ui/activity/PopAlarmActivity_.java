/*
 * Extends PopAlarmActivity to feed it the alarm data and the alarm screen's views. During
 * onCreate, init_ reads resId, time and count from the launch extras, drops the title bar and
 * creates the SoundPool. Setting the pop_alarm_activity layout then triggers onViewChanged, which
 * binds the title, info text and buttons, attaches click listeners to the confirm and close
 * buttons, and calls showAlarm. Because init_ runs first, the pool and alarm fields are ready when
 * showAlarm formats the time and starts loading the sound. showFailure and onVersionResponse are
 * posted to a main-looper Handler instead of running on the caller's thread.
 */
package com.zalnenex.xiaomuxc.ui.activity;

import android.os.Build;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

public final class PopAlarmActivity_
    extends PopAlarmActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * These static helpers let other classes in the package run the superclass versions of the
     * methods that this class reroutes through the Handler.
     */
    static void callSuperOnVersionResponse(PopAlarmActivity_ activity, String resp) {
        activity.superOnVersionResponse(resp);
    }

    static void callSuperShowFailure(PopAlarmActivity_ activity, String msg) {
        activity.superShowFailure(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.pop_alarm_activity);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before initSound and well before showAlarm, so the sound id, alarm time
        // and repeat count are already set when playback is requested.
        readIntentExtras();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initSound();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.titleText = ((TextView) finder.findViewById(R.id.act_pop_alarm_title));
        this.closeButton = ((Button) finder.findViewById(R.id.act_pop_alarm_close));
        this.infoText = ((TextView) finder.findViewById(R.id.act_pop_alarm_info));
        // The confirm button is the layout's cancel_button view.
        this.confirmButton = ((Button) finder.findViewById(R.id.cancel_button));
        // Listeners go only on views the layout actually has; showAlarm below still needs infoText
        // to be present.
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new PopAlarmConfirmClickListener(this));
        }
        if (closeButton!= null) {
            closeButton.setOnClickListener(new PopAlarmCloseClickListener(this));
        }
        showAlarm();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is copied only if present, so a missing one keeps the field's current
            // value, 0 on a first launch; for example, extras holding only time leave resId and
            // count at 0.
            if (extras_.containsKey("resId")) {
                resId = extras_.getInt("resId");
            }
            if (extras_.containsKey("time")) {
                time = extras_.getLong("time");
            }
            if (extras_.containsKey("count")) {
                count = extras_.getInt("count");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after setIntent makes later calls see the new intent's values; the alarm
        // already shown and the sound already loaded are not redone here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void showFailure(final String msg) {
        handler_.post(new PopAlarmErrorTask(this, msg));
    }

    @Override
    public void onVersionResponse(final String resp) {
        handler_.post(new PopAlarmMessageTask(this, resp));
    }

    private void superShowFailure(String msg) {
        super.showFailure(msg);
    }

    private void superOnVersionResponse(String resp) {
        super.onVersionResponse(resp);
    }

}
