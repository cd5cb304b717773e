// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (not served): builds camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus newStatus) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return newStatus;
            }
        };
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(target, status.zoom);
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLng(bounds.getCenter());
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(status.target, zoom);
            }
        };
    }
}
