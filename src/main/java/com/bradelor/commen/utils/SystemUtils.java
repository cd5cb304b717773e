package com.bradelor.commen.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * System settings the app asks the user for.
 */
public class SystemUtils {
    public Context context;

    public SystemUtils(Context context) {
        this.context = context;
    }

    /**
     * Asks to exempt the app from battery optimisation (so location tracking keeps running),
     * unless it already is.
     */
    @SuppressLint("BatteryLife")
    public void requestBatteryIgnore() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isIgnoringBatteryOptimizations(context.getPackageName())) return;
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
