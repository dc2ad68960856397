/*
 * OkHttp callback that feeds Register2Activity either a failure message or the response body text.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import java.io.IOException;

class Register2Callback implements com.squareup.okhttp.Callback {
    final Register2Activity activity;

    Register2Callback(Register2Activity context) {
        activity = context;
    }

    /**
     * Routes both outcomes back into Register2Activity: the IOException path to showFailure, the
     * other to onRegisterResponse.
     */
    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        // Any HTTP status arrives here with its body read whole; an IOException from the read
        // propagates out of this method.
        activity.onRegisterResponse(response.body().string());
    }
}
