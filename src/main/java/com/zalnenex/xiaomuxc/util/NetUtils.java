/*
 * Request helpers for networking: connectivity and MAC checks, a signature over sorted parameters,
 * OkHttp form and multipart bodies built from the same SortableKeyValue lists, Gson parsing that
 * returns null on malformed JSON, and the channel name read from manifest meta-data. The MAC and
 * channel are looked up once and then served from AppSettings, so later calls skip the system
 * lookup.
 */
package com.zalnenex.xiaomuxc.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.Collections;
import java.util.List;

public class NetUtils {

    private static final String TAG = NetUtils.class.getSimpleName();

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            // Counts the device as online when any reported network is in the CONNECTED state.
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getDeviceMac(Context context) {
        String macAddress = AppSettings.getMacAddress(context);
        // An empty result is still saved, and because empty counts as missing, the Wi-Fi lookup
        // repeats on the next call.
        if (TextUtils.isEmpty(macAddress)) {
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
            AppSettings.setMacAddress(context, macAddress);
        }

        // Falls back to a fixed label when no MAC could be read.
        return TextUtils.isEmpty(macAddress) ? "android simulator" : macAddress;
    }

    public static String buildSign(List<SortableKeyValue> params, String key) {
        // Sorts the caller's own list in place by SortableKeyValue's ordering, so the list passed
        // in stays reordered afterwards.
        Collections.sort(params);

        StringBuilder paramsSb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            paramsSb.append(params.get(i).getKey());
            paramsSb.append('=');

            String value = params.get(i).getValue();
            // Non-empty values that are not purely alphanumeric are URL-encoded before signing;
            // empty values are appended as they are.
            if (!TextUtils.isEmpty(value) && !CommonUtil.isAlphanumeric(value)) {
                value = CommonUtil.urlEncode(value);
            }
            paramsSb.append(value);
            paramsSb.append('&');
        }
        // E.g. if sorting puts a=1 before b=2 and key is K, the signed string is a=1&b=2&key=K,
        // and its MD5 is returned in upper case.
        paramsSb.append("key=").append(key);
        Logger.logError(TAG, "sign str===" + paramsSb.toString());

        // The bytes come from the platform default charset.
        String signature = Md5Helper.md5(paramsSb.toString().getBytes()).
                toUpperCase();
        Logger.logError("sign = ", signature);
        return signature;
    }

    public static RequestBody buildRequestBody(List<SortableKeyValue> params) {
        FormEncodingBuilder paramsBuilder = new FormEncodingBuilder();
        for (SortableKeyValue keyValue : params) {
            paramsBuilder.add(keyValue.getKey(), keyValue.getValue());
        }
        return paramsBuilder.build();
    }

    /**
     * Returns the builder unbuilt, so callers can still add parts before calling build().
     */
    public static MultipartBuilder buildMultipartBody(List<SortableKeyValue> params) {
        MultipartBuilder multipartBuilder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        for (SortableKeyValue keyValue : params) {
            multipartBuilder.addFormDataPart(keyValue.getKey(), keyValue.getValue());
        }

        return multipartBuilder;
    }

    public static <T> T fromJson(String jsonRadStr, Class<T> clazz) {
        T t = null;
        // Only malformed JSON is caught and turned into null; other exceptions reach the caller.
        try {
            t = new com.google.gson.Gson().fromJson(jsonRadStr, clazz);
        } catch (JsonSyntaxException e) {
            Logger.logError("JsonSyntaxException", e.getLocalizedMessage());
            t = null;
        }
        return t;
    }

    public static String getUmengChannel(Context context) {
        String channel = AppSettings.getChannel(context);
        // Reads the UMENG_CHANNEL meta-data value only when no channel is cached, then stores it
        // so later calls skip the package lookup.
        if (TextUtils.isEmpty(channel)) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            AppSettings.setChannel(context, channel);
        }
        Logger.logError(TAG, "UMENG_CHANNEL value:" + channel);
        return channel;
    }

}
