/*
 * Runnable that lets a version response reach AboutUsActivity_ later, from whatever thread or
 * queue runs it; each run repeats the same call.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

class AboutUsVersionRunnable implements Runnable {
    final AboutUsActivity_ activity;
    final String message;

    AboutUsVersionRunnable(AboutUsActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // When run, the message captured at construction is passed to callSuperOnVersionResponse.
        AboutUsActivity_.callSuperOnVersionResponse(activity, message);
    }
}
