package com.zalnenex.xiaomuxc.ui.activity.me;

class StudentScoreToastRunnable implements Runnable {
    final StudentScoreActivity_ activity;
    final String message;

    StudentScoreToastRunnable(StudentScoreActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that hands the stored message to access$2800 on the activity.
        StudentScoreActivity_.access$2800(activity, message);
    }
}
