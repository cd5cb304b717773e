package com.bradelor.commen.utils;

import android.content.Context;
import android.os.Looper;

import java.lang.ref.Reference;

/**
 * Size and thread helpers of the dialogs, popups and toasts.
 */
public class DialogUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }

    /**
     * True for null and for a reference whose object is gone.
     */
    public static boolean checkNull(Object object) {
        return object == null || (object instanceof Reference && ((Reference<?>) object).get() == null);
    }
}
