package com.ly.yls.utils;

import android.util.Log;

import com.ly.yls.common.GlobalConstants;

/**
 * Log wrapper: d and i print only with GlobalConstants.DEBUG_MODE, e always. Null messages are
 * allowed.
 */
public class Logger {

    private static final String TAG = "yls";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf writes a null message as "null".
        if (GlobalConstants.DEBUG_MODE) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (GlobalConstants.DEBUG_MODE) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Errors are logged whatever the debug mode.
        Log.e(tag, String.valueOf(msg));
    }
}
