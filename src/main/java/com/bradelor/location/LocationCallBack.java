package com.bradelor.location;

import com.baidu.location.BDLocation;

/**
 * Receives each fix from LocationListener. Longitude comes before latitude, and both are
 * preformatted strings.
 */
public interface LocationCallBack {
    void locationAfter(BDLocation location, int errorCode, String longitude, String latitude, String coorType, String address);
}
