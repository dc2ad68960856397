package com.zalnenex.xiaomuxc.ui.activity.me;

class MyInfoDialogRunnable implements Runnable {
    final MyInfoActivity_ activity;
    final String message;

    MyInfoDialogRunnable(MyInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that passes the stored message to callSuperHandleUpdateResponse.
        MyInfoActivity_.callSuperHandleUpdateResponse(activity, message);
    }
}
