package com.zalnenex.xiaomuxc.ui.activity.me;

class ScoreDialogRunnable implements Runnable {
    final ScoreInfoActivity_ activity;
    final String message;

    ScoreDialogRunnable(ScoreInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the captured message is handed to callSuperOnVersionResponse on the activity.
        ScoreInfoActivity_.callSuperOnVersionResponse(activity, message);
    }
}
