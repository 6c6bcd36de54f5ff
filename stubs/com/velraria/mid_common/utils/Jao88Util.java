// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): its fast-click guard.
package com.velraria.mid_common.utils;

import android.os.SystemClock;

public class Jao88Util {
    private static final long FAST_CLICK_MS = 1000;
    private static long lastClick = -FAST_CLICK_MS;

    /** True when called again within FAST_CLICK_MS of the last call that was let through. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < FAST_CLICK_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
