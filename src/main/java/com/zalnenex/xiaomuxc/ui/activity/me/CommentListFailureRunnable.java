/*
 * Runnable that lets a failure message reach CommentListActivity_ later, from whatever thread or
 * queue runs it; each run repeats the same call.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class CommentListFailureRunnable implements Runnable {
    final CommentListActivity_ activity;
    final String message;

    CommentListFailureRunnable(CommentListActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperShowFailure on the activity.
        CommentListActivity_.callSuperShowFailure(activity, message);
    }
}
