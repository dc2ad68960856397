/*
 * Reacts to JPush broadcasts; only custom messages do any work, the other actions are just logged.
 * A message is dropped unless someone is logged in; its extras JSON gives a type and an array of
 * times, which are scheduled through AlarmScheduler and stored in AlarmStore for type 0, or
 * cancelled and deleted for types 1 and 2. Type 0 also plays a short sound, and the message then
 * goes through notifyOrRefresh, which posts a system notice or refreshes the open main screen.
 */
package com.zalnenex.xiaomuxc.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity_;
import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.ui.fragment.CourseFragment_;
import com.zalnenex.xiaomuxc.ui.fragment.MessageFragment_;
import com.zalnenex.xiaomuxc.util.ActivityStack;
import com.zalnenex.xiaomuxc.util.AlarmScheduler;
import com.zalnenex.xiaomuxc.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) { //用户注册成功
            Logger.logInfo(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) { //接收到推送下来的自定义消息。
            Logger.logInfo(TAG, "接收到推送下来的自定义消息");
            handleMessage(context, intent);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) { //接收到推送下来的通知
            Logger.logInfo(TAG, "接收到推送下来的通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) { //用户点击打开了通知。
            Logger.logInfo(TAG, "用户点击打开了通知");

        }
    }

    void handleMessage(Context context, Intent intent) {
        // -1 means no user is logged in
        if (AppSettings.getLatestLoginId(context) == -1L) {
            return ;
        }
        Bundle bundle = intent.getExtras();
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.logError(TAG, "extras = = " + extras);

        // type starts at 0, so if "type" cannot be read, nothing is saved but the type-0 sound
        // still plays and the notice still goes out.
        int type = 0;
        try {
            // Extras are expected as an object like {"type":0,"time":[...]}, where each time is a
            // long handed to AlarmScheduler.
            JSONObject obj = (JSONObject) new JSONTokener(extras).nextValue();
            // "type" is read before "time", so a cancel without times plays no sound.
            type = obj.getInt("type");
            JSONArray timeArray = obj.getJSONArray("time");
            saveAlarms(context, timeArray, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        playAlarmSound(context, type);
        notifyOrRefresh(context, content, title);
    }

    /**
     * Only type 0 plays; no count extra is given, so PlayAudioService uses loop count 0 and the
     * notify sound plays once.
     */
    void playAlarmSound(Context context, int type) {
        if (type == 0) {
            int resId = R.raw.notify;
            PlayAudioService_.intentBuilder(context).extra("resId", resId).start();
        }
    }

    /**
     * Builds one AlarmModel per time with is_open 1 and, as it goes, schedules each system alarm
     * for type 0 or cancels it for types 1 and 2; the store is then updated once with the whole
     * batch. Any other type touches neither alarms nor store. If an entry cannot be read as a
     * long, the loop stops there: times before it are already scheduled or cancelled, but the
     * store is left unchanged.
     */
    void saveAlarms(Context context, JSONArray timeArray, int type) {
        try {
            ArrayList<AlarmModel> alarms = new ArrayList<AlarmModel>();
            for (int i = 0; i < timeArray.length(); i++) {
                long time = timeArray.getLong(i);
                AlarmModel model = new AlarmModel();
                model.time = time;
                model.is_open = 1;
                alarms.add(model);
                if (type ==0) {
                    AlarmScheduler.schedule(context, time);
                } else if (type == 1 || type == 2) {
                    AlarmScheduler.cancel(context, time);
                }
            }
            if (type ==0) {
                AlarmStore.saveAlarms(context, alarms);
            } else if (type == 1 || type == 2) {
                AlarmStore.deleteAlarms(context, alarms);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts notice id 1 with the default sound, so each new notice replaces the previous one.
     * Tapping it opens MainActivity_ with CLEAR_TOP through a one-shot pending intent, and
     * auto-cancel removes the notice.
     */
    void showNotification(Context context, CharSequence text, CharSequence title) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context);
        builder.setContentText(text)
                .setSmallIcon(R.mipmap.icon_notification)
                .setContentTitle(title);
        builder.setDefaults(Notification.DEFAULT_SOUND);

        Intent intent = new Intent(context, MainActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(1, notification);
    }

    /**
     * Chooses between a system notice and an in-app refresh from the activity stack: with no
     * activities, or none that is a MainActivity, it notifies. If a MainActivity exists, its
     * isAliasSet and isPendingLoad are set to true first.
     */
    void notifyOrRefresh(Context context, CharSequence text, CharSequence title) {
        List<Activity> activityList = ActivityStack.getActivities();
        if (activityList == null || activityList.isEmpty()) { //notify
            showNotification(context, text, title);
        } else {
            MainActivity mainActivity = null;
            for (Activity activity : activityList) {
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                    break;
                }
            }
            if (mainActivity != null) {
                mainActivity.isAliasSet = true;
                mainActivity.isPendingLoad = true;
                // The last entry is taken as the top activity; when another activity is on top,
                // nothing is refreshed or shown and only the two flags stay set.
                Activity topActivity = activityList.get(activityList.size() - 1);
                if (topActivity instanceof MainActivity) { //invalidate
                    // Only a CourseFragment_ or MessageFragment_ is reloaded; other fragments are
                    // left as they are.
                    BaseFragment fragment = mainActivity.getCurrentFragment();
                    if (fragment instanceof CourseFragment_) {
                        ((CourseFragment_) fragment).resetAndLoad();
                    }
                    if (fragment instanceof MessageFragment_) {
                        ((MessageFragment_) fragment).refresh();
                    }
                    // A notice is posted here only when MainActivity is on top but not visible.
                    if (!mainActivity.visible) {
                        showNotification(context, text, title);
                    }
                }
            } else {
                showNotification(context, text, title);
            }
        }
    }
}
