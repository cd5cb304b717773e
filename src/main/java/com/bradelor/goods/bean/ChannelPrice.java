/*
 * A channel's identity with its per-unit price entries, held as ChannelUnit objects; plain data
 * with no logic.
 */
package com.bradelor.goods.bean;

import java.util.ArrayList;

public class ChannelPrice {
    /**
     * channel_id : 1
     * channel_name : 传统渠道
     * units : [{"id":"0","unit_code":"玖","unit_id":"5","unit_type":1}]
     */

    public String channel_id;
    public String channel_name;
    public ArrayList<ChannelUnit> units;

}
