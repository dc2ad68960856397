package com.zalnenex.xiaomuxc.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.b_2;

public class WeiboTokenStore {

    public static void saveToken(Context context, b_2 accessToken) {
        if (context == null || accessToken == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        // These keys must match the ones read back in loadToken.
        editor.putString("uid", accessToken.a());
        editor.putString("access_token", accessToken.b());
        editor.putString("refresh_token", accessToken.c());
        editor.putLong("expires_in", accessToken.d());
        editor.commit();
    }

    public static b_2 loadToken(Context context) {
        if (context == null) {
            return null;
        }

        // A token object is returned even when nothing was saved: its strings are empty and its
        // expiry is 0. Null comes back only for a null context.
        b_2 accesToken = new b_2();

        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        accesToken.a(pref.getString("uid", ""));
        accesToken.b(pref.getString("access_token", ""));
        accesToken.c(pref.getString("refresh_token", ""));
        accesToken.a(pref.getLong("expires_in", 0));
        return accesToken;
    }
}
