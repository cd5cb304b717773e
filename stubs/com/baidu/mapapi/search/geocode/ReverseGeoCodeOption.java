// Stand-in for the Baidu map SDK's ReverseGeoCodeOption (not served): the point to name.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }
}
