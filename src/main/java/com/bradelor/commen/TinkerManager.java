package com.bradelor.commen;

import android.os.SystemClock;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;

/**
 * Installs Tinker once for the application, with the settings given before installTinker.
 */
public class TinkerManager {

    // A crash within this time of start is taken as caused by a bad patch.
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    private static DefaultApplicationLike applicationLike;
    private static boolean upgradeRetryEnable;
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(DefaultApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * A crash soon after start cleans the patch, so the next start runs without it. The crash
     * then goes on to the handler that was set before.
     */
    public static void initFastCrashProtect() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (isInstalled && SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE) {
                Tinker.with(applicationLike.getApplication()).cleanPatch();
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        upgradeRetryEnable = enable;
    }

    public static void installTinker(DefaultApplicationLike appLike) {
        if (isInstalled) {
            return;
        }
        Tinker.install(appLike).setUpgradeRetryEnable(upgradeRetryEnable);
        isInstalled = true;
    }
}
