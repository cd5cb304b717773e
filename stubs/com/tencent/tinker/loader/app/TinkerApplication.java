// Stand-in for Tinker's TinkerApplication (hot-patch loader, not served): an Application that creates the
// ApplicationLike delegate named by its class name and hands it the application's lifecycle.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.entry.DefaultApplicationLike;

public abstract class TinkerApplication extends Application {

    private final int tinkerFlags;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean tinkerLoadVerifyFlag;
    private DefaultApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag, boolean useDelegateLastClassLoader, boolean useInterpretModeOnSupported32BitSystem) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long elapsed = SystemClock.elapsedRealtime();
        long millis = System.currentTimeMillis();
        try {
            Intent result = (Intent) Class.forName(loaderClassName).getMethod("tryLoad", TinkerApplication.class)
                    .invoke(Class.forName(loaderClassName).newInstance(), this);
            applicationLike = (DefaultApplicationLike) Class.forName(delegateClassName, false, getClassLoader())
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, elapsed, millis, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("createDelegate failed: " + delegateClassName, e);
        }
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }
}
