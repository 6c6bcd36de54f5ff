// Stand-in for the Soul library (outside code that can't be had here): it keeps and logs what it is lit with.
package com.ys.soul;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

public final class Soul {
    public static Context context;
    public static boolean debug;

    public static void litBonfire(Context context, boolean debug) {
        Soul.context = context;
        Soul.debug = debug;
        Log.i("Soul", "litBonfire " + context + " debug=" + debug);
    }

    public static String getUserAgent(Application application) {
        return WebSettings.getDefaultUserAgent(application);
    }
}
