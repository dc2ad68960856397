/*
 * Keeps a ScoreInfoActivity_ and a failure message together so callSuperShowFailure can be made
 * later, with the message passed on unchanged, null included.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class ScoreFailureRunnable implements Runnable {
    final ScoreInfoActivity_ activity;
    final String message;

    ScoreFailureRunnable(ScoreInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperShowFailure.
        ScoreInfoActivity_.callSuperShowFailure(activity, message);
    }
}
