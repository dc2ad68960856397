// Stand-in for the Weibo SDK's WeiboShareSDK (share service, not served by any registry). The API it
// hands out plays Weibo after a completed share: sendRequest re-delivers to the calling activity an
// intent (its own class, SINGLE_TOP | CLEAR_TOP, so onNewIntent runs) carrying errCode 0 and the
// request's transaction, and handleWeiboResponse hands that on to the activity's handler.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_TRANSACTION = "_weibo_resp_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi(appKey);
    }

    private static final class StandInApi implements IWeiboShareAPI {

        private final String appKey;
        private boolean registered;

        StandInApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = !TextUtils.isEmpty(appKey);
            return registered;
        }

        /**
         * Nothing leaves the app here and authInfo, token and listener go unused, while the SDK
         * passes the request to the Weibo client, or signs in with those three to share through a
         * web page when the client is missing.
         */
        @Override
        public boolean sendRequest(final Activity activity, SendMultiMessageToWeiboRequest request,
                                   AuthInfo authInfo, String token, WeiboAuthListener listener) {
            if (!registered || request == null || request.multiMessage == null) {
                return false;
            }
            final Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(EXTRA_ERR_CODE, 0);
            intent.putExtra(EXTRA_TRANSACTION, request.transaction);
            new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse resp = new BaseResponse();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            response.onResponse(resp);
            return true;
        }
    }
}
