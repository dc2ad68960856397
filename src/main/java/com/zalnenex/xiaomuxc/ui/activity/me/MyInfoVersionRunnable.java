/*
 * Binds a MyInfoActivity_ and a message into a Runnable; the static call in run uses that same
 * pair every time run is invoked.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class MyInfoVersionRunnable implements Runnable {
    final MyInfoActivity_ activity;
    final String message;

    MyInfoVersionRunnable(MyInfoActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperOnVersionResponse.
        MyInfoActivity_.callSuperOnVersionResponse(activity, message);
    }
}
