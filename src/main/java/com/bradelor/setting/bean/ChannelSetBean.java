package com.bradelor.setting.bean;

/**
 * sort_order is a String; inputSort is not in the sample shape.
 */
public class ChannelSetBean {

    /**
     * id : 11
     * channel_name : 渠道测试
     * channel_remark : 备注
     * is_closed_text : 停用
     * sort_order : 20
     * is_closed : 1
     * is_channel_price : 1
     */

    public int id;
    public String channel_name;
    public String channel_remark;
    public String is_closed_text;
    public String sort_order;
    public String inputSort;
    public int is_closed;
    public int is_channel_price;

}
