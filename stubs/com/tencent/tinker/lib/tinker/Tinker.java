// Stand-in for Tinker's Tinker (hot-patch manager, not served): the one instance installed for the
// application. This build loads no patches, so there is never a patch to clean.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.entry.DefaultApplicationLike;

public class Tinker {

    private static Tinker sInstance;
    private boolean upgradeRetryEnable;

    private Tinker() {
    }

    public static synchronized Tinker install(DefaultApplicationLike applicationLike) {
        if (sInstance == null) {
            sInstance = new Tinker();
        }
        return sInstance;
    }

    public static synchronized Tinker with(Context context) {
        if (sInstance == null) {
            throw new IllegalStateException("Tinker is not installed");
        }
        return sInstance;
    }

    public void setUpgradeRetryEnable(boolean enable) {
        upgradeRetryEnable = enable;
    }

    public void cleanPatch() {
    }
}
