package com.zalnenex.xiaomuxc.ui.activity.me;

class FeedbackDialogRunnable implements Runnable {
    final FeedbackActivity_ activity;
    final String message;

    FeedbackDialogRunnable(FeedbackActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that passes the stored message to callSuperHandleResponse.
        FeedbackActivity_.callSuperHandleResponse(activity, message);
    }
}
