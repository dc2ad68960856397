package com.zalnenex.xiaomuxc.alarmdb;

import android.content.Context;

import com.b.a.a.b.d;
import com.b.a.a.b.h;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;

import java.util.ArrayList;

public class AlarmStore {

    private static final String TAG = AlarmStore.class.getSimpleName();

    public static void saveAlarm(Context c, AlarmModel alarm) {
        AppSettings.getDatabase(c).a(alarm);
    }

    public static void saveAlarms(Context c, ArrayList<AlarmModel> alarms) {
        AppSettings.getDatabase(c).a(alarms);
    }

    public static void deleteAlarms(Context c, ArrayList<AlarmModel> alarms) {
        // The times are joined into one IN list. For example, times 100 and 200 give ",100,200",
        // which is trimmed to "time in (100,200)". An empty list deletes nothing.
        String date = "";
        for (AlarmModel alarm : alarms) {
            date += "," + alarm.time;
        }
        if (date.length() > 0) {
            date = date.substring(1);
            h where = new h("time in (" + date + ")", null);
            AppSettings.getDatabase(c).a(AlarmModel.class, where);
        }
    }

    public static void deleteAllAlarms(Context c) {
        AppSettings.getDatabase(c).deleteAll(AlarmModel.class);
    }

    public static void deleteAlarmsBefore(Context c, long time) {
        // The bound is inclusive, so an alarm at exactly this time is removed too.
        h where = new h("time <= ?", new Object[]{time});
        AppSettings.getDatabase(c).a(AlarmModel.class, where);
    }

    public static void deleteAlarmAt(Context c, long time) {
        h where = new h("time = ?", new Object[]{time});
        AppSettings.getDatabase(c).a(AlarmModel.class, where);
    }

    public static void deleteAlarmsBySid(Context c, int sid) {
        h where = new h("sid = ?", new Object[]{sid});
        AppSettings.getDatabase(c).a(AlarmModel.class, where);
    }

    public static ArrayList<AlarmModel> loadAlarms(Context context) {
        // Alarms come back ordered by time, earliest first.
        d query = new d(AlarmModel.class).a("time asc");
        return AppSettings.getDatabase(context).a(query);
    }

}
