package com.bradelor.location.bean;

/**
 * A location point: buffered in table LOCATION_BEAN until uploaded, and the point type of the
 * server's staff paths. addtime is in epoch seconds. distance comes from the server only and is
 * not stored; id is the table key (null before insert).
 */
public class LocationBean {
    public String longitude;
    public String latitude;
    public Long id;
    public String address;
    public String addtime;
    public double distance;

    public LocationBean(String longitude, String latitude, Long id, String address, String addtime) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.id = id;
        this.address = address;
        this.addtime = addtime;
    }

    public LocationBean() {
    }
}
