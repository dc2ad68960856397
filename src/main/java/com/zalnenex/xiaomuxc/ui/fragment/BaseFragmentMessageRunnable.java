package com.zalnenex.xiaomuxc.ui.fragment;

/**
 * Wraps BaseFragment_.callSuperShowError with a fixed message so it can be posted as a Runnable.
 */
class BaseFragmentMessageRunnable implements Runnable {
    private final BaseFragment_ fragment;
    private final String message;

    BaseFragmentMessageRunnable(BaseFragment_ fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        BaseFragment_.callSuperShowError(fragment, message);
    }
}
