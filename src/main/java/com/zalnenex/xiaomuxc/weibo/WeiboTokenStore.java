/*
 * Saves and restores a Weibo Oauth2AccessToken in the "com_weibo_sdk_android" preferences file,
 * one key per field, using the same key names for saving and loading.
 */
package com.zalnenex.xiaomuxc.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboTokenStore {

    public static void saveToken(Context context, Oauth2AccessToken accessToken) {
        // A null context or token is ignored and nothing is written.
        if (context == null || accessToken == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", accessToken.getUid());
        editor.putString("access_token", accessToken.getToken());
        editor.putString("refresh_token", accessToken.getRefreshToken());
        editor.putLong("expires_in", accessToken.getExpiresTime());
        editor.commit();
    }

    public static Oauth2AccessToken loadToken(Context context) {
        if (context == null) {
            return null;
        }

        // For a non-null context a token object is always built, so missing entries come back as
        // empty strings and 0 rather than null. Callers must check the fields to tell whether
        // anything was saved.
        Oauth2AccessToken accesToken = new Oauth2AccessToken();

        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        accesToken.setUid(pref.getString("uid", ""));
        accesToken.setToken(pref.getString("access_token", ""));
        accesToken.setRefreshToken(pref.getString("refresh_token", ""));
        accesToken.setExpiresTime(pref.getLong("expires_in", 0));
        return accesToken;
    }
}
