/*
 * Handles an alarm broadcast by opening PopAlarmActivity_ with the alarm time, the alarm sound
 * resource and a loop count.
 */
package com.zalnenex.xiaomuxc.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.activity.PopAlarmActivity_;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing time extra arrives as 0.
        long time = intent.getLongExtra("time", 0);

        showAlarmPopup(context, time);
    }

    void showAlarmPopup(Context context, long time) {
        Intent intent = new Intent();
        intent.setClass(context, PopAlarmActivity_.class);
        // Needed because a receiver's context is not an activity, and starting an activity from it
        // requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("time", time);
        intent.putExtra("resId", R.raw.alarm);
        // With count 3, the pop-up passes 3 as the loop count, so the sound plays four times.
        intent.putExtra("count", 3);

        context.startActivity(intent);
    }
}
