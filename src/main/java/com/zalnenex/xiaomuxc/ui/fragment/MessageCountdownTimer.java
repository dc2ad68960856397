/*
 * A ticking timer for MessageFragment. On each tick it makes the fragment's adapter rebind the
 * whole message list; finishing does nothing.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import com.zalnenex.xiaomuxc.util.TickTimer;

class MessageCountdownTimer extends TickTimer {
    private final MessageFragment fragment;

    MessageCountdownTimer(MessageFragment fragment, long duration, long countDownInterval) {
        super(duration, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {

    }
}
