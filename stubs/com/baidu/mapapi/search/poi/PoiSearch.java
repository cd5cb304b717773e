// Stand-in for the Baidu map SDK's PoiSearch (an online place search, not served): takes searches and
// answers none of them.
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return false;
    }

    public void destroy() {
    }
}
