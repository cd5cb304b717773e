/*
 * Debounces clicks with static synchronized state shared by all callers in the process.
 */
package com.bradelor.commen.utils;

/**
 * 防抖动
 */
public class ClickUtils {
    public static int mCount = 0;
    public static long lastValidTime = 0;
    public static long lastClickTime = 0;

    //是否是有效点击,500毫秒内连续点击5次,视为有效点击
    public synchronized static boolean isValidClick() {
        long currentTime = System.currentTimeMillis();
        long internal = currentTime - lastValidTime;
        // A slow tap resets the count to 0 and each following tap within 500 ms adds one, so the
        // sixth quick tap in a row returns true.
        if (internal < 500) {
            mCount++;
            if (mCount >= 5) {
                mCount = 5;
                // Zeroing the time makes the next gap exceed 500 ms, restarting the count.
                lastValidTime = 0;
                return true;
            }
            lastValidTime = currentTime;
            return false;
        } else {
            mCount = 0;
            lastValidTime = currentTime;
            return false;
        }
    }

    public synchronized static boolean isFastClick() {
        long nowTime = System.currentTimeMillis() ;
        long timeD = nowTime - lastClickTime;
        if ( timeD < 500) {
            return true;
        }
        // Only accepted clicks move the time, so the window runs from the last accepted click.
        lastClickTime = nowTime;
        return false;
    }
}
