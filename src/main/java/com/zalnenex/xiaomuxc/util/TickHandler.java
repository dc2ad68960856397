package com.zalnenex.xiaomuxc.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TickHandler extends Handler {

    final TickTimer tickTimer;

    TickHandler(TickTimer timer) {
        this.tickTimer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Locks on the timer, the same monitor its synchronized start() uses, so the callbacks run
        // while holding it.
        synchronized (tickTimer) {
            if (tickTimer.stopped) {
                return;
            }
            final long millisLeft = tickTimer.targetTime - SystemClock.elapsedRealtime();//剩余时间

            //剩余时间到0
            if (millisLeft <= 0) {
                tickTimer.onFinish();
            } else if (millisLeft < tickTimer.period) {
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickTime = SystemClock.elapsedRealtime();
                tickTimer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickTime + tickTimer.period - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than period to
                // complete, skip to next interval
                while (delay < 0) {
                    // For example, with period 1000 and an onTick() that took 2300 ms, delay goes
                    // -1300 → -300 → 700, which keeps ticks on period boundaries. period must be
                    // positive or this loop never ends.
                    delay += tickTimer.period;
                }

                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
