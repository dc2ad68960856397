package com.zalnenex.xiaomuxc.ui.activity.me;

class SettingMessageRunnable implements Runnable {
    final SettingActivity_ activity;
    final String message;

    SettingMessageRunnable(SettingActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to access$2700.
        SettingActivity_.access$2700(activity, message);
    }
}
