/*
 * One pending delivery order as listed; the server fields are strings, while latLng, distance and
 * distance1 are filled on the device by DeliveryOrderPresent.initDistance.
 */
package com.bradelor.deliveryorder.bean;

import com.baidu.mapapi.model.LatLng;

public class DeliveryOrderBean {
    public String depot_id;
    public String order_id;
    public String bill_code;
    public String cust_name;
    public String depot_name;
    public String create_at;
    public int delivery_ask; //配送要求
    public String delivery_ask_text;
    public String latitude;             //纬度
    public String longitude;            //经度
    public String create_at_turn;
    public String distance;//距离
    /**
     * Display text such as "800米", or a value in "千米" when the distance is above 1000.
     */
    public String distance1;//格式化距离
    public LatLng latLng;
    public boolean isChosed;
}
