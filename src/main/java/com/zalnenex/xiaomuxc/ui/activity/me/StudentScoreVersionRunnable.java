/*
 * Binds a StudentScoreActivity_ and a message into a Runnable, letting the version-response call
 * run later with that fixed pair, once per invocation of run.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class StudentScoreVersionRunnable implements Runnable {
    final StudentScoreActivity_ activity;
    final String message;

    StudentScoreVersionRunnable(StudentScoreActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that hands the stored message to callSuperOnVersionResponse on the activity.
        StudentScoreActivity_.callSuperOnVersionResponse(activity, message);
    }
}
