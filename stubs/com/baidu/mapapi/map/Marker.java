// Stand-in for the Baidu map SDK's Marker (not served): a point on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final BaiduMap map;
    private LatLng position;

    Marker(BaiduMap map, LatLng position) {
        super(map);
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnchor(float anchorX, float anchorY) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        map.showInfoWindow(infoWindow);
    }
}
