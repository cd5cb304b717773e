// Stand-in for the Baidu map SDK's PolylineOptions (not served): a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {

    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        return new Overlay(map);
    }
}
