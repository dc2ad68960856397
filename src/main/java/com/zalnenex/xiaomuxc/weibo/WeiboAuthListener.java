/*
 * Receives the Weibo SDK's authorization result for the given activity. On success it parses the
 * token from the returned bundle and saves it through WeiboTokenStore, then shows a toast. Errors
 * and cancellation only show a toast.
 */
package com.zalnenex.xiaomuxc.weibo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

final class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    final Activity activity;

    WeiboAuthListener(Activity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException error) {
        Toast.makeText(activity, R.string.weibosdk_auth_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle bundle) {
        // The saved token is what WeiboShareHelper reads back on its next share.
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        WeiboTokenStore.saveToken(activity, accessToken);
        Toast.makeText(activity, R.string.weibosdk_auth_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, R.string.weibosdk_auth_cancel, Toast.LENGTH_SHORT).show();
    }

}
