/*
 * Delivers the score list request's outcome to the activity. Failure passes the exception message
 * to showFailure. Any response, whatever its HTTP status, passes its whole body text to
 * onScoresLoaded.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class ScoreHttpCallback implements com.squareup.okhttp.Callback {
    final ScoreInfoActivity activity;

    ScoreHttpCallback(ScoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        activity.showFailure(e.getMessage());
    }

    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        activity.onScoresLoaded(response.body().string());
    }
}
