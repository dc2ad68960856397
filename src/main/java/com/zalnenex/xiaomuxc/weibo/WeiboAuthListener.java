package com.zalnenex.xiaomuxc.weibo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.sina.weibo.sdk.a.b_2;

/**
 * Shows a toast for each authorization outcome. On success it stores the token built from the
 * result bundle; saveToken skips a null token.
 */
final class WeiboAuthListener implements com.sina.weibo.sdk.a.c {

    final Activity activity;

    WeiboAuthListener(Activity ctx) {
        this.activity = ctx;
    }

    @Override
    public void a(com.sina.weibo.sdk.c.b_2 error) {
        Toast.makeText(activity, R.string.weibosdk_auth_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Bundle bundle) {
        b_2 accessToken = b_2.a(bundle);
        WeiboTokenStore.saveToken(activity, accessToken);
        Toast.makeText(activity, R.string.weibosdk_auth_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a() {
        Toast.makeText(activity, R.string.weibosdk_auth_cancel, Toast.LENGTH_SHORT).show();
    }

}
