/*
 * Reads the screen width in pixels and converts dp to pixels by display density.
 */
package com.bradelor.commen.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DimenUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static float dpToPx(Context c, float dp) {
        return c.getResources().getDisplayMetrics().density * dp;
    }

    public static int dpToPxInt(Context c, float dp) {
        // Adding 0.5 then truncating rounds positive values: 3 dp at density 2.75 is 8.25, giving
        // 8.
        return (int) (dpToPx(c, dp) + 0.5f);
    }
}
