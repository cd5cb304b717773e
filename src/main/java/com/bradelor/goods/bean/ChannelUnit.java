/*
 * One unit's price within a channel; price starts empty rather than null.
 */
package com.bradelor.goods.bean;

public class ChannelUnit {
    public String price = "";
    public String channel_id;
    public String channel_name;
    public String id;
    public String unit_id;
    public int unit_type;
}
