package com.bradelor.commen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bradelor.commen.update.DownLoadService;

import java.io.File;

/**
 * App-level helpers: permissions, version, app update download and install, system quirks.
 */
public class AppUtils {
    public static final String FILE_PROVIDER = "com.bradelor.fileprovider";

    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isHarmonyOS() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Huawei's pure mode, which blocks installing downloaded apps: 0 when it is on, 1 when off
     * (and on other phones).
     */
    public static int readPureModeState(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 1);
    }

    /**
     * Downloads the apk in DownLoadService, which reports progress and the file through DownEvent.
     */
    public static void downLoadApk(Context context, String url) {
        File dir = context.getExternalFilesDir(null);
        DownLoadService.startDown(context, new File(dir != null ? dir : context.getFilesDir(), "update.apk"), url);
    }

    public static void installApk(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Transparent status bar with the content drawn underneath it.
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
