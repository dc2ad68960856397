/*
 * Runnable bound to one ScoreInfoActivity_ that lets the stop-refresh step be deferred; unlike the
 * other score runnables in this package it carries no message.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class ScoreStopRefreshRunnable implements Runnable {
    final ScoreInfoActivity_ activity;

    ScoreStopRefreshRunnable(ScoreInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Takes no message. Running it only calls callSuperStopRefresh.
        ScoreInfoActivity_.callSuperStopRefresh(activity);
    }
}
