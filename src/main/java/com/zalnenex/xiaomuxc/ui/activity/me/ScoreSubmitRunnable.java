/*
 * Binds a ScoreInfoActivity_ and the submit response message so callSuperOnSubmitResponse can run
 * later with exactly that pair, each time run is called.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class ScoreSubmitRunnable implements Runnable {
    final ScoreInfoActivity_ activity;
    final String message;

    ScoreSubmitRunnable(ScoreInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that passes the stored message to callSuperOnSubmitResponse.
        ScoreInfoActivity_.callSuperOnSubmitResponse(activity, message);
    }
}
