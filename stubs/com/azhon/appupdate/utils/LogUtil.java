/*
 * Stand-in for the AppUpdate library's (azhon, 3.0.x; not served here) LogUtil: the library's
 * logcat output, which UpdateConfiguration.setEnableLog switches on or off for the whole process.
 */
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {

    private static volatile boolean enabled = true;

    private LogUtil() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }
}
