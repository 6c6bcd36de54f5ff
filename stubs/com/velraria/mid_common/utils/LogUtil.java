// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): its log, under one tag.
package com.velraria.mid_common.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "Jao88";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
