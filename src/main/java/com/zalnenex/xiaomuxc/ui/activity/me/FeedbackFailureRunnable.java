/*
 * Runnable that pairs a FeedbackActivity_ with a failure message; the pair is fixed at
 * construction, so every run makes the same static call with it.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class FeedbackFailureRunnable implements Runnable {
    final FeedbackActivity_ activity;
    final String message;

    FeedbackFailureRunnable(FeedbackActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperShowFailure.
        FeedbackActivity_.callSuperShowFailure(activity, message);
    }
}
