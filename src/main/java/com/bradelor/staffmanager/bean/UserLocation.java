package com.bradelor.staffmanager.bean;

/**
 * Holds one location record: creation time, latitude and longitude as strings, and an address.
 */
public class UserLocation {

    public String create_at;
    public String latitude;
    public String longitude;
    public String address;
}
