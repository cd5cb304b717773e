package com.bradelor.commen.oss;

import android.app.Activity;

/**
 * Hands upload results back on the screen's UI thread.
 */
public class UIDisplayer {
    public Activity activity;

    public UIDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void runOnUi(Runnable runnable) {
        if (activity != null && !activity.isFinishing()) activity.runOnUiThread(runnable);
    }
}
