package com.bradelor.commen.utils;

import android.os.Build;

/**
 * Which maker's system the app runs on, for maker-specific workarounds.
 */
public class FuckRomUtils {
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
