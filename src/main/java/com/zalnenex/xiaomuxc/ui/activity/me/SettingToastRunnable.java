package com.zalnenex.xiaomuxc.ui.activity.me;

class SettingToastRunnable implements Runnable {
    final SettingActivity_ activity;
    final String message;

    SettingToastRunnable(SettingActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the captured message is handed to access$2800 on the activity.
        SettingActivity_.access$2800(activity, message);
    }
}
