// Stand-in for the Baidu map SDK's UiSettings (not served): gesture settings; there are no gestures here.
package com.baidu.mapapi.map;

import android.graphics.Point;

public class UiSettings {

    public void setEnlargeCenterWithDoubleClickEnable(boolean enable) {
    }

    public void setPointGesturesCenter(Point point) {
    }
}
