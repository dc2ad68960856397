package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class ScoreHttpCallback implements com.d.a.k {
    final ScoreInfoActivity activity;

    ScoreHttpCallback(ScoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // On failure, only the exception's message reaches the activity.
        activity.showFailure(e.getMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The success result goes to onScoresLoaded.
        activity.onScoresLoaded(response.g().f());
    }
}
