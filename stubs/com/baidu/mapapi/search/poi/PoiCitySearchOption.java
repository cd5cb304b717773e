// Stand-in for the Baidu map SDK's PoiCitySearchOption (not served): a place search in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    public PoiCitySearchOption keyword(String keyword) {
        return this;
    }

    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean limit) {
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }

    public PoiCitySearchOption pageCapacity(int capacity) {
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
