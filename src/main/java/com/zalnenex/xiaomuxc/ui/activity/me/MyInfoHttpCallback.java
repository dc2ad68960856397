/*
 * Sends an OkHttp call's outcome to the activity. Failure passes the exception's localized message
 * to showFailure. Any response, whatever its status, passes its full body string to
 * handleUpdateResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class MyInfoHttpCallback implements com.squareup.okhttp.Callback {
    final MyInfoActivity activity;

    MyInfoHttpCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        activity.handleUpdateResponse(response.body().string());
    }
}
