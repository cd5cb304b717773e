/*
 * Plain data holder of string and int fields describing a picture, its title and a link.
 */
package com.bradelor.flash.bean;

public class FlashPic {

    public String android_pic;
    public String ios_pic;
    public String ipad_pic;
    public String id;
    public String title;
    public int link_type;
    public String link_url;
    public String link_appid;

}
