package com.bradelor.commen.log;

import android.util.Log;

import com.bradelor.commen.MConfig;

/**
 * Logcat output, written only while MConfig.LOG is on. Arguments, when given, fill the message
 * as in String.format.
 */
public class XLog {

    public static void d(String msg, Object... args) {
        d(MConfig.LOG_TAG, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        if (MConfig.LOG) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void e(String msg, Object... args) {
        e(MConfig.LOG_TAG, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        if (MConfig.LOG) {
            Log.e(tag, format(msg, args));
        }
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
