package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class ScoreDetailHttpCallback implements com.d.a.k {
    final ScoreInfoActivity activity;

    ScoreDetailHttpCallback(ScoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // Shows the localized message. The request argument is not used.
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The success result goes to onSubmitResponse, not onScoresLoaded.
        activity.onSubmitResponse(response.g().f());
    }
}
