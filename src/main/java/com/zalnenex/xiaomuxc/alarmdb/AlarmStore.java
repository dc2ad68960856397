/*
 * Saves and removes AlarmModel rows in the LiteOrm database returned by AppSettings.getDatabase,
 * which each method fetches on every call. Deletes match rows on the time column (a single value,
 * a batch or an inclusive cutoff) or on sid. loadAlarms returns every row sorted by time
 * ascending, so the earliest alarm comes first.
 */
package com.zalnenex.xiaomuxc.alarmdb;

import android.content.Context;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;

import java.util.ArrayList;

public class AlarmStore {

    private static final String TAG = AlarmStore.class.getSimpleName();

    public static void saveAlarm(Context c, AlarmModel alarm) {
        AppSettings.getDatabase(c).save(alarm);
    }

    public static void saveAlarms(Context c, ArrayList<AlarmModel> alarms) {
        AppSettings.getDatabase(c).save(alarms);
    }

    public static void deleteAlarms(Context c, ArrayList<AlarmModel> alarms) {
        // Builds a comma list of times with a leading comma; e.g. times 100 and 200 give
        // ",100,200", trimmed below to "100,200" for the IN clause.
        String date = "";
        for (AlarmModel alarm : alarms) {
            date += "," + alarm.time;
        }
        // An empty list leaves the string empty, so no delete is issued at all.
        if (date.length() > 0) {
            date = date.substring(1);
            WhereBuilder where = new WhereBuilder("time in (" + date + ")", null);
            AppSettings.getDatabase(c).delete(AlarmModel.class, where);
        }
    }

    public static void deleteAllAlarms(Context c) {
        AppSettings.getDatabase(c).deleteAll(AlarmModel.class);
    }

    public static void deleteAlarmsBefore(Context c, long time) {
        // Inclusive cutoff: an alarm stored at exactly this time is removed too.
        WhereBuilder where = new WhereBuilder("time <= ?", new Object[]{time});
        AppSettings.getDatabase(c).delete(AlarmModel.class, where);
    }

    public static void deleteAlarmAt(Context c, long time) {
        WhereBuilder where = new WhereBuilder("time = ?", new Object[]{time});
        AppSettings.getDatabase(c).delete(AlarmModel.class, where);
    }

    public static void deleteAlarmsBySid(Context c, int sid) {
        WhereBuilder where = new WhereBuilder("sid = ?", new Object[]{sid});
        AppSettings.getDatabase(c).delete(AlarmModel.class, where);
    }

    public static ArrayList<AlarmModel> loadAlarms(Context context) {
        QueryBuilder query = new QueryBuilder(AlarmModel.class).orderBy("time asc");
        return AppSettings.getDatabase(context).query(query);
    }

}
