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
        // When run, the captured message is handed to callSuperShowFailure on the activity.
        SettingActivity_.callSuperShowFailure(activity, message);
    }
}
