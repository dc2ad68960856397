/*
 * Binds a ScoreInfoActivity_ and a scores message so callSuperOnScoresLoaded can run later; the
 * message is handed over unchanged and unparsed.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class ScoresLoadedRunnable implements Runnable {
    final ScoreInfoActivity_ activity;
    final String message;

    ScoresLoadedRunnable(ScoreInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that passes the stored message to callSuperOnScoresLoaded.
        ScoreInfoActivity_.callSuperOnScoresLoaded(activity, message);
    }
}
