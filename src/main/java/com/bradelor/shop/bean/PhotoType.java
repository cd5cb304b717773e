package com.bradelor.shop.bean;

/**
 * A visit photo slot. The server sends the type (id, type_name); a slot with a photo taken is kept
 * in table PHOTO_TYPE until uploaded. tag: 0 not submitted, 1 uploading, 2 upload failed.
 */
public class PhotoType {
    public String id;//照片类型id
    public String type_name;
    public String url;//本地照片路径
    public String path;
    public String fileName;
    public int shopId;
    public String shopName;
    public String address;
    public long group_;//同一次拍照的批次(毫秒)
    public int tag;
    public long time;//拍照时间(秒)
    public double latitude;
    public double longitude;
    public String remark;
}
