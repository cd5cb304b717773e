package com.bradelor.commen.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.bradelor.R;

/**
 * Status bar colour and bar heights.
 */
public class StatusBarUtils {
    /**
     * light: dark icons on a white bar (API 23+); otherwise light icons on the app colour.
     * setColor: also paint the bar in that colour.
     */
    public static void setLightStatusBar(Activity activity, boolean light, boolean setColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (setColor) {
            activity.getWindow().setStatusBarColor(light ? Color.WHITE : activity.getResources().getColor(R.color.colorPrimary));
        }
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
