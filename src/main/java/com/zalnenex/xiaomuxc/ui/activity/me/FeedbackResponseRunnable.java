/*
 * Binds a FeedbackActivity_ and a response message into a Runnable, so the static
 * callSuperHandleResponse call can be made later, whenever a caller runs it.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class FeedbackResponseRunnable implements Runnable {
    final FeedbackActivity_ activity;
    final String message;

    FeedbackResponseRunnable(FeedbackActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that passes the stored message to callSuperHandleResponse.
        FeedbackActivity_.callSuperHandleResponse(activity, message);
    }
}
