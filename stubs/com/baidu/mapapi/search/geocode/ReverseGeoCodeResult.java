// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (not served): the address of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String town;
        public String street;
        public String streetNumber;
    }

    private String address;
    private String sematicDescription;
    private int adcode;
    private AddressComponent addressDetail;

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public int getAdcode() {
        return adcode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
