// Stand-in for the Baidu map SDK's PoiInfo (not served): a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String postCode;
    public LatLng location;
    public int adCode;

    public int getAdCode() {
        return adCode;
    }
}
