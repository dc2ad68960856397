/*
 * Holds a MyInfoActivity_ and an update message so callSuperHandleUpdateResponse can be made
 * later; nothing here checks the message, which is passed on exactly as given.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class MyInfoUpdateRunnable implements Runnable {
    final MyInfoActivity_ activity;
    final String message;

    MyInfoUpdateRunnable(MyInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Deferred call that passes the stored message to callSuperHandleUpdateResponse.
        MyInfoActivity_.callSuperHandleUpdateResponse(activity, message);
    }
}
