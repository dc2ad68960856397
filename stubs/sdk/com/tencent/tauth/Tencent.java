// Stand-in for the QQ SDK's Tencent (share service, not served by any registry). It plays QQ after a
// completed share: a share that names its title and target URL completes the listener on the main
// looper with {"ret":0,"targetUrl":...}; one without them fails with an error. Since no QQ screen
// is started, no activity result ever carries a QQ answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Both share methods ignore the activity here, while the SDK starts the QQ share screen from
     * it.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void answer(Bundle params, final IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final String targetUrl = params.getString("targetUrl");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(params.getString("title")) || TextUtils.isEmpty(targetUrl)) {
            main.post(() -> listener.onError(new UiError(-6, "title and targetUrl are required", null)));
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ret", 0);
        result.put("targetUrl", targetUrl);
        final JSONObject response = new JSONObject(result);
        main.post(() -> listener.onComplete(response));
    }
}
