/*
 * Wraps a SettingActivity_ and a message in a Runnable so the version-response call can be
 * deferred; both fields are final and set only in the constructor.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class SettingVersionRunnable implements Runnable {
    final SettingActivity_ activity;
    final String message;

    SettingVersionRunnable(SettingActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperOnVersionResponse.
        SettingActivity_.callSuperOnVersionResponse(activity, message);
    }
}
