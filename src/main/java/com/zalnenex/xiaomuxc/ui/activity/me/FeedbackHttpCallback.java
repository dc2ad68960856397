package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class FeedbackHttpCallback implements com.d.a.k {
    final FeedbackActivity activity;

    FeedbackHttpCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // On failure, the plain exception message is shown.
        activity.showFailure(e.getMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The success result is passed to handleResponse.
        activity.handleResponse(response.g().f());
    }
}
