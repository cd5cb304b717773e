/*
 * Tinker application delegate that prepares patch loading and then hands startup to
 * MainApplication. onBaseContextAttached installs MultiDex before the TinkerManager setup and
 * Tinker install, so classes in secondary dex files are reachable from there on. onCreate
 * publishes the real Application into MainApplication.context before calling
 * MainApplication.onCreate, which reads that field throughout.
 */
package com.bradelor.commen;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;

public class AppApplicationLike extends DefaultApplicationLike {

    public AppApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                              long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        TinkerManager.setTinkerApplicationLike(this);
        TinkerManager.initFastCrashProtect();
        TinkerManager.setUpgradeRetryEnable(true);
        TinkerManager.installTinker(this);
        Tinker.with(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainApplication.context=getApplication();
        MainApplication.onCreate();
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // The delegate is not itself an Application, so registration is forwarded to the real one.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
}
