// Stand-in for the Baidu map SDK's Overlay (not served): something on the map; it can take itself off.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    private final BaiduMap map;
    Bundle extraInfo;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        map.overlays.remove(this);
    }
}
