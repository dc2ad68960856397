/*
 * Sends an OkHttp call's outcome to the score activity. Failure passes the localized exception
 * message to showFailure. Any response, whatever its HTTP status, passes its whole body text to
 * onSubmitResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class ScoreDetailHttpCallback implements com.squareup.okhttp.Callback {
    final ScoreInfoActivity activity;

    ScoreDetailHttpCallback(ScoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        activity.onSubmitResponse(response.body().string());
    }
}
