// Stand-in for Tinker's DefaultApplicationLike (not served): the delegate TinkerApplication creates and
// whose lifecycle methods it calls.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class DefaultApplicationLike {

    private final Application application;
    private final long applicationStartElapsedTime;

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public Application getApplication() {
        return application;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }
}
