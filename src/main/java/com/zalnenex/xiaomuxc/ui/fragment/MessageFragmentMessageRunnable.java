package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Wraps MessageFragment_.callSuperShowError with a fixed message so it can be posted as a Runnable.
 */
class MessageFragmentMessageRunnable implements Runnable {
    private final MessageFragment_ fragment;
    private final String message;

    MessageFragmentMessageRunnable(MessageFragment_ fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        MessageFragment_.callSuperShowError(fragment, message);
    }
}
