package com.wa.sdk.common.utils;

import android.util.Log;

/**
 * Writes to logcat only while switched on; off at start.
 */
public final class LogUtil {

    private static volatile boolean sEnabled = false;

    private LogUtil() {
    }

    /**
     * Switches logcat output on or off.
     * @param enabled true to write to logcat
     */
    public static void setLogEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg);
        }
    }

    public static String getStackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
