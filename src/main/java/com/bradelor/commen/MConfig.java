/*
 * Global mutable settings; LOG is read by MainApplication's network provider to switch logging.
 */
package com.bradelor.commen;

public class MConfig {
    public static boolean LOG = true;
    public static boolean DEV = true;
    public static int ROUTER_ANIM_ENTER = -1;
    public static int ROUTER_ANIM_EXIT = -1;
    public static String LOG_TAG = "Bradelor";
    public static String CACHE_SP_NAME = "config";
}
