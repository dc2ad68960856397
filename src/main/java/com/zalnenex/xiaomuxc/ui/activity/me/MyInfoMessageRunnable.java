package com.zalnenex.xiaomuxc.ui.activity.me;

class MyInfoMessageRunnable implements Runnable {
    final MyInfoActivity_ activity;
    final String message;

    MyInfoMessageRunnable(MyInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperOnVersionResponse.
        MyInfoActivity_.callSuperOnVersionResponse(activity, message);
    }
}
