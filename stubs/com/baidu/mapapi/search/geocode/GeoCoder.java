// Stand-in for the Baidu map SDK's GeoCoder (an online address service, not served): takes requests
// and answers none of them.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return false;
    }

    public void destroy() {
    }
}
