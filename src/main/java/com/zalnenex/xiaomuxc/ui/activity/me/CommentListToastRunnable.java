package com.zalnenex.xiaomuxc.ui.activity.me;

class CommentListToastRunnable implements Runnable {
    final CommentListActivity_ activity;
    final String message;

    CommentListToastRunnable(CommentListActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that hands the stored message to access$2800.
        CommentListActivity_.access$2800(activity, message);
    }
}
