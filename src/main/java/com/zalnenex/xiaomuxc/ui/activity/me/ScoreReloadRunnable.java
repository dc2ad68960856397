package com.zalnenex.xiaomuxc.ui.activity.me;

class ScoreReloadRunnable implements Runnable {
    final ScoreInfoActivity_ activity;

    ScoreReloadRunnable(ScoreInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Takes no message. Running it only calls callSuperStopRefresh.
        ScoreInfoActivity_.callSuperStopRefresh(activity);
    }
}
