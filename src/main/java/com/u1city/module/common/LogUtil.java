/*
 * Static debug logging through android.util.Log: init sets the default tag and the on/off switch
 * that both debug methods share, and messages are dropped while it is off.
 */
package com.u1city.module.common;

import android.util.Log;

/** Debug log, on unless U1CityApplication.initLogger turns it off. */
public class LogUtil {
    private static String tag = "LogUtil";
    private static boolean enabled = true;

    public static void init(String defaultTag, boolean debug) {
        tag = defaultTag;
        enabled = debug;
    }

    public static void debug(String message) {
        debug(tag, message);
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
