// Stand-in for NewbieGuide's ScreenUtils (not served): the screen's width in pixels.
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
