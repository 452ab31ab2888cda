package com.u1city.androidframe.common.click;

import android.os.SystemClock;

/** Tells a click that comes within the interval after the last accepted one. */
public class FastClickAvoider {
    private final long interval;
    private long lastClick = -1;

    public FastClickAvoider() {
        this(500L);
    }

    public FastClickAvoider(long interval) {
        this.interval = interval;
    }

    /** True for a click too soon after the last accepted one; otherwise records this one. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < interval) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
