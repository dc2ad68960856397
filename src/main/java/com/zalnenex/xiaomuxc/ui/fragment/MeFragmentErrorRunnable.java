/*
 * Runnable carrying an error message for a MeFragment_. Running it does not show the error
 * directly. It posts a second runnable to the fragment's handler, and that one calls
 * callSuperShowError, so fragment.handler must be set by the time run is called.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

class MeFragmentErrorRunnable implements Runnable {
    private final MeFragment_ fragment;
    private final String message;

    MeFragmentErrorRunnable(MeFragment_ fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs posted onto fragment.handler, so showError happens one message after this runnable,
        // on that handler's looper.
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                MeFragment_.callSuperShowError(fragment, message);
            }
        });
    }
}
