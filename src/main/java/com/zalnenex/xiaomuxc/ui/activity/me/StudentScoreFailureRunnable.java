/*
 * Keeps a StudentScoreActivity_ and a failure message so the static callSuperShowFailure can be
 * made later; the message goes through unchanged, so a null stays null.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class StudentScoreFailureRunnable implements Runnable {
    final StudentScoreActivity_ activity;
    final String message;

    StudentScoreFailureRunnable(StudentScoreActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperShowFailure on the activity.
        StudentScoreActivity_.callSuperShowFailure(activity, message);
    }
}
