package com.zalnenex.xiaomuxc.ui.activity.me;

class AboutUsToastRunnable implements Runnable {
    final AboutUsActivity_ activity;
    final String message;

    AboutUsToastRunnable(AboutUsActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the captured message is handed to callSuperShowFailure on the activity.
        AboutUsActivity_.callSuperShowFailure(activity, message);
    }
}
