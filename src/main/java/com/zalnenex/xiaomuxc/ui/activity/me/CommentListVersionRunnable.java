/*
 * Captures a CommentListActivity_ and a message so the call in run can happen later, each time
 * with the same pair; both fields are final and set only by the constructor.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class CommentListVersionRunnable implements Runnable {
    final CommentListActivity_ activity;
    final String message;

    CommentListVersionRunnable(CommentListActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that hands the stored message to callSuperOnVersionResponse.
        CommentListActivity_.callSuperOnVersionResponse(activity, message);
    }
}
