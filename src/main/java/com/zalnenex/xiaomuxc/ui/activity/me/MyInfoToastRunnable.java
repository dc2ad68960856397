package com.zalnenex.xiaomuxc.ui.activity.me;

class MyInfoToastRunnable implements Runnable {
    final MyInfoActivity_ activity;
    final String message;

    MyInfoToastRunnable(MyInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the captured message is handed to callSuperShowFailure on the activity.
        MyInfoActivity_.callSuperShowFailure(activity, message);
    }
}
