/*
 * Runnable that captures a MeFragment_ and a message, so the message reaches
 * callSuperOnUserFetched on whatever thread the runnable is later run.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Forwards the stored message to MeFragment_.callSuperOnUserFetched when run.
 */
class MeFragmentUserRunnable implements Runnable {
    private final MeFragment_ fragment;
    private final String message;

    MeFragmentUserRunnable(MeFragment_ fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        MeFragment_.callSuperOnUserFetched(fragment, message);
    }
}
