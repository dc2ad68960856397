/*
 * Abstract countdown driven by TickHandler, which the constructor creates on the current thread.
 * start fixes targetTime on the elapsedRealtime clock and posts message 1. The handler then calls
 * onTick once per period and onFinish at the target, reading these fields under the timer's lock.
 * cancel sets stopped and drops pending messages.
 */
package com.zalnenex.xiaomuxc.util;

import android.os.Handler;
import android.os.SystemClock;

public abstract class TickTimer {
    
    /** 两次onTick()之间的间隔，毫秒计时 */
    final long period;
    /** 到目标时间后调用onFinish() */
    long targetTime;
    /** 是否已停止 */
    boolean stopped = false;
    private final long delay;
    private Handler handler;

    /**
     *  Constructs:
     *  delay-任意大于0的数字，毫秒计时，period-任意大于0的数字，毫秒计时
     */
    public TickTimer(long delay, long period) {
        this.handler = new TickHandler(this);
        this.delay = delay;
        this.period = period;
    }

    /**
     * 返回的时候就不是stopped的状态
     */
    public final synchronized TickTimer start() {
        stopped = false;
        // A non-positive delay calls onFinish at once on the calling thread, with no onTick.
        if (delay <= 0) {
            onFinish();
        } else {
            targetTime = SystemClock.elapsedRealtime() + delay;
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    /**
     * 停止计时，之后不再调用onTick()与onFinish()
     */
    public final synchronized void cancel() {
        stopped = true;
        handler.removeMessages(1);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
