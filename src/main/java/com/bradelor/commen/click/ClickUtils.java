/*
 * Throttles repeated clicks: check returns true when the same id was accepted within the last 500
 * ms, otherwise false. Each id is kept as a OneClick entry in a LimitQueue built with limit 20.
 */
package com.bradelor.commen.click;

import android.view.View;

public class ClickUtils {
    public static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    public static boolean check(View view) {
        return check(view.getId());
    }

    public static boolean check(Object id) {
        String id1;
        if (id == null) {
            // With a null id, the calling method's name becomes the key; index 2 skips the
            // getStackTrace and check frames.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
            id1 = stackTraceElement.getMethodName();
        } else {
            id1 = id.toString();
        }

        for (OneClick click : queue.getArrayList()) {
            if (click.getId().equals(id1)) {
                return click.check();
            }
        }
        // An unseen id is recorded first, and its first check returns false because lastClickTime
        // starts at 0.
        OneClick click = new OneClick(id1);
        queue.offer(click);
        return click.check();
    }

}
