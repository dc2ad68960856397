/*
 * Wraps a FeedbackActivity_ and a message in a Runnable so the version-response handling can run
 * later; both fields are final, so repeated runs repeat the same call.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class FeedbackVersionRunnable implements Runnable {
    final FeedbackActivity_ activity;
    final String message;

    FeedbackVersionRunnable(FeedbackActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the captured message is handed to callSuperOnVersionResponse on the activity.
        FeedbackActivity_.callSuperOnVersionResponse(activity, message);
    }
}
