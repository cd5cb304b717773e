package com.bradelor.shop.bean;

/**
 * Per the sample, code_url carries the image as a base64 data URI rather than a web link.
 */
public class WxCode {

    /**
     * text1 : 打开微信扫码，跳转至小程序
     * text2 : 长按图片可直接分享给好友
     * code_url : "data:image/png;base64,AABBCC
     */

    public String text1;
    public String text2;
    public String code_url;
}
