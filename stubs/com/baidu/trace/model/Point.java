// Stand-in for the Baidu track SDK's Point (not served): a located point of a track.
package com.baidu.trace.model;

public class Point {

    private LatLng location;
    private long locTime;

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
