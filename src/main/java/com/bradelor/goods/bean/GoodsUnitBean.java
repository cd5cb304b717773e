package com.bradelor.goods.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoodsUnitBean {
    public String id; // 单位id
    public String unit_id;
    public String price_change_time;
    public String max_sell_price; // 最大销售价
    public String min_sell_price; // 最小销售价
    /**
     * The JSON key is base_price. Renaming product_price changes only the Java side, not the wire
     * format.
     */
    @SerializedName("base_price")
    public String product_price; // 商品供货价格
    public String sell_price; // 销售价
    public String return_price; // 商品退货价格
    public String market_price; // 市场价
    public String unit_code; // 单位code
    public String goods_cv;  // 换算单位
    public int unit_type; // 单位类型 1：大单位，2：中单位，3：最小单位
    public String unit_name; // 单位名称
    public int is_default; // 是否默认单位 1：默认，0：非默认
    public String dealer_unit_id; //供货 调拨 渠道的unit_id

    public ArrayList<ChannelUnit> channel;


    public String length; // 长
    public String width; // 宽
    public String height; // 高
    public String weight; // 重量
    /**
     * The JSON key allot_price is read into change_price. This is the same pattern as
     * product_price above.
     */
    @SerializedName("allot_price")
    public String change_price;       //调拨价
    public List<ChannelUnit> channel_unit;

}
