/*
 * Gives access to two local stores: a LiteOrm database created on the first getDatabase call and
 * then kept for the process, and the "SYS_CONFIG" SharedPreferences file holding launch, channel,
 * MAC, login, notification and push-alias values. Each setter opens the file, writes one key and
 * commits synchronously, and each getter reads one key with its own default. getLatestUser joins
 * both stores by turning the saved login id into a UserModel row. Other classes, such as the alarm
 * store, share the same database instance through getDatabase.
 */
package com.zalnenex.xiaomuxc.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.util.Logger;

import java.util.ArrayList;

public class AppSettings {
    private static final String TAG = AppSettings.class.getSimpleName();

    /**
     * The preferences file name; changing it starts every setting below from its default.
     */
    private static String prefsName = "SYS_CONFIG";

    /**
     * Created lazily in getDatabase and then returned to every later caller for the rest of the
     * process.
     */
    private static LiteOrm database = null;

    public static void init(Context context) {
    }

    public static LiteOrm getDatabase(Context ctx) {
        if (null == database) {
            // Opens or creates the database file named here on first use; later calls return the
            // same object.
            database = LiteOrm.newSingleInstance(ctx, "qihongcoach.db");
        }
        return database;
    }

    public static void setFirstLaunch(Context ctx, boolean isFrist) {
        SharedPreferences prefrences = ctx.getSharedPreferences(prefsName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = prefrences.edit();
        // The key must keep this exact spelling because isFirstLaunch reads the same string;
        // renaming it would lose the stored value.
        editor.putBoolean("FristLaunch", isFrist);
        editor.commit();
    }

    public static boolean isFirstLaunch(Context ctx) {
        SharedPreferences preferences = ctx.getSharedPreferences(prefsName, Context.MODE_APPEND);
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is written.
        return preferences.getBoolean("FristLaunch", true);
    }

    public static void setChannel(Context context, String channel) {
        SharedPreferences prefrences = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("qudao", channel);
        editor.commit();
    }

    public static String getChannel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        return preferences.getString("qudao", null);
    }

    public static void setMacAddress(Context context, String macAddress) {
        SharedPreferences prefrences = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("mac", macAddress);
        editor.commit();
    }

    public static String getMacAddress(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        return preferences.getString("mac", null);
    }

    public static void setLatestLoginId(Context ctx, long uid) {
        SharedPreferences prefrences = ctx.getSharedPreferences(prefsName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putLong("LeatestLoginId", uid);
        editor.commit();
    }

    public static long getLatestLoginId(Context ctx) {
        SharedPreferences preferences = ctx.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        // -1 means no login id has been stored; getLatestUser relies on this value.
        return preferences.getLong("LeatestLoginId", -1);
    }

    public static void setNotify(Context context, boolean notify) {
        SharedPreferences prefrences = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putBoolean("notify", notify);
        editor.commit();
    }

    public static boolean isNotifyEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_APPEND);
        // Notifications count as enabled until they are explicitly turned off.
        return preferences.getBoolean("notify", true);
    }
    
    public static void setJPushAlias(Context context, boolean alias) {
        SharedPreferences prefrences = context.getSharedPreferences(prefsName,
               Context.MODE_APPEND);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putBoolean("JPushAlias", alias);
        editor.commit();
    }

    public static boolean isJPushAlias(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName,
                Context.MODE_APPEND);
        return preferences.getBoolean("JPushAlias", false);
    }

    public static UserModel getLatestUser(Context ctx) {
        UserModel user = null;
        long uid = getLatestLoginId(ctx);
        Logger.logError(TAG, "uid = " + uid);
        // The query is skipped when no id is stored. The method then returns null, as it also does
        // when no UserModel row has that id.
        if (uid != -1) {
            QueryBuilder query = new QueryBuilder(UserModel.class).where("id=" + uid, null);
            ArrayList<UserModel> result = getDatabase(ctx).query(query);
            if (result != null && result.size() > 0) {
                user = result.get(0);
            }
        }
        return user;
    }

}
