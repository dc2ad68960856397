/*
 * Registers and cancels one-shot RTC_WAKEUP alarms that broadcast to AlarmReceiver at a wall-clock
 * time in milliseconds; the time is also sent as the "time" extra.
 */
package com.zalnenex.xiaomuxc.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalnenex.xiaomuxc.service.AlarmReceiver;

public class AlarmScheduler {

    public static void schedule(Context context, long time) {
        //开启闹铃服务
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction("com.zalnenex.xiaomuxc.alarm.action");
        alarmIntent.setType("com.zalnenex.xiaomuxc.alarm.type");
        // Putting the time in the data URI makes each alarm's intent distinct. Alarms at different
        // times then get separate PendingIntents under the shared request code 0 instead of
        // replacing one another.
        alarmIntent.setData(Uri.parse("time:" + time));
        alarmIntent.addCategory("com.zalnenex.xiaomuxc.alarm.category");

        alarmIntent.putExtra("time", time);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        //使用Android的闹铃设定
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, time, pi); // 时区时间
    }

    public static void cancel(Context context, long time) {
        // To match the pending alarm, getBroadcast needs the same component, action, data and
        // category that schedule used. Extras are not compared, so the time extra can be left out.
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction("com.zalnenex.xiaomuxc.alarm.action");
        alarmIntent.setType("com.zalnenex.xiaomuxc.alarm.type");
        alarmIntent.setData(Uri.parse("time:" + time));
        alarmIntent.addCategory("com.zalnenex.xiaomuxc.alarm.category");

        PendingIntent pi = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        //使用Android的闹铃取消
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }
}
