// Stand-in for the Baidu map SDK's InfoWindow (not served): a view shown above a point of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    private final View view;
    private LatLng position;
    private Object tag;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
