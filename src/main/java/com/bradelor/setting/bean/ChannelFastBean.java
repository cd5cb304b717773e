/*
 * Channel row for quick selection, with a local check flag.
 */
package com.bradelor.setting.bean;

public class ChannelFastBean {

    /**
     * id : 2
     * channel_name : 酒店
     */

    public int id;
    public String channel_name;
    public boolean isCheck;
}
