package com.bradelor.commen.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a USB/Bluetooth scan gun, which types the code as key presses ended by Enter. A screen
 * creates one in onCreate and keeps no reference: the helper belongs to the first activity resumed
 * after it was created and lives until that activity is destroyed. The activities feed every key
 * event to analysisKeyEvent (XActivity.dispatchKeyEvent does).
 */
public class ScanGunKeyEventHelper {
    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }

    public static final List<ScanGunKeyEventHelper> helpers = new ArrayList<>();

    public OnScanSuccessListener listener;
    public Activity owner;
    public final StringBuilder buffer = new StringBuilder();
    public Application.ActivityLifecycleCallbacks callbacks;

    public ScanGunKeyEventHelper(OnScanSuccessListener listener) {
        this.listener = listener;
        helpers.add(this);
        Application app = ToastUtils.getApp();
        if (app == null) return;
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (owner == null) owner = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != owner) return;
                helpers.remove(ScanGunKeyEventHelper.this);
                app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Feeds a key event of activity to the helpers it owns; the event is not consumed.
     */
    public static void analysisKeyEvent(Activity activity, KeyEvent event) {
        for (ScanGunKeyEventHelper helper : new ArrayList<>(helpers)) {
            if (helper.owner == activity) helper.onKey(event);
        }
    }

    public final void onKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return;
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (buffer.length() > 0 && listener != null) listener.onScanSuccess(buffer.toString());
            buffer.setLength(0);
            return;
        }
        int c = event.getUnicodeChar(event.getMetaState());
        if (c > 0) buffer.append((char) c);
    }
}
