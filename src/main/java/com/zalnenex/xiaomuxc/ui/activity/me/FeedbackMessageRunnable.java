package com.zalnenex.xiaomuxc.ui.activity.me;

class FeedbackMessageRunnable implements Runnable {
    final FeedbackActivity_ activity;
    final String message;

    FeedbackMessageRunnable(FeedbackActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to access$2700.
        FeedbackActivity_.access$2700(activity, message);
    }
}
