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
        // Deferred call that hands the stored message to callSuperOnVersionResponse.
        CommentListActivity_.callSuperOnVersionResponse(activity, message);
    }
}
