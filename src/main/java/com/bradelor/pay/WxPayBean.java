/*
 * Serializable payment field holder; Gson maps the JSON key "package", a Java keyword, onto
 * packageX, and both prepayid and prepay_id are kept.
 */
package com.bradelor.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayBean implements Serializable {
    public String appid;        //应用appid
    public String timeStamp;        //时间戳
    public String nonceStr;     //随机字符串
    public String paySign;        //签名

    public String provider;

    public String partnerId;
    @SerializedName("package")
    public String packageX;
    public String prepayid;

    public String prepay_id;

    public String payToken;

}
