/*
 * Holds a dealer's sign-in settings: working days, the photo setting, the daily sign-in limit and
 * today's count, an allowed time window, and a reference location with a radius in metres. It also
 * holds separate morning and afternoon start and end times and locations. It is Serializable, so
 * an instance can pass through Java serialization as one object.
 */
package com.bradelor.shop.bean;

import java.io.Serializable;

public class SignSetBean implements Serializable {

    /**
     * work_day : 1,2,3,4,5,6,7
     * photo_set : 1
     * sign_num : 5
     * start_time : 0
     * end_time : 1439
     * address : 示例地址
     * scope : 50
     */

    public int dealer_id;
    public String work_day;
    public int photo_set;
    public int sign_num;//每日允许最多签到次数
    public int start_time;//范围内 0-1439*
    public int end_time;//范围内 0-1439*
    public String address;//地址
    public String latitude;//纬度
    public String longitude;//经度
    public int scope;//签到范围（米）
    public int scope1;
    public int scope2;
    public int scope3;
    public int scope4;
    public int cur_sign_num; //今日已签到数

    /**
     * start_time1 : 0
     * start_time2 : 0
     * end_time1 : 14
     * end_time2 : 59
     * am_start_address : 示例地址
     * am_end_address : 示例地址
     * pm_start_address : 示例地址
     * pm_end_address : 示例地址
     */

    public int am_start_time1;
    public int am_start_time2;
    public int am_end_time1;
    public int am_end_time2;
    public int pm_start_time1;
    public int pm_start_time2;
    public int pm_end_time1;
    public int pm_end_time2;
    public String am_start_latitude;
    public String am_start_longitude;
    public String am_start_address;
    public String am_end_latitude;
    public String am_end_longitude;
    public String am_end_address;
    public String pm_start_latitude;
    public String pm_start_longitude;
    public String pm_start_address;
    public String pm_end_latitude;
    public String pm_end_longitude;
    public String pm_end_address;
}
