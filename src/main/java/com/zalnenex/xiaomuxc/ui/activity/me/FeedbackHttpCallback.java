/*
 * Sends the result of an OkHttp call back to the feedback activity. A failed call passes the
 * exception message to showFailure. Any response, whatever its HTTP status, passes its full body
 * text to handleResponse.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class FeedbackHttpCallback implements com.squareup.okhttp.Callback {
    final FeedbackActivity activity;

    FeedbackHttpCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        activity.showFailure(e.getMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        activity.handleResponse(response.body().string());
    }
}
