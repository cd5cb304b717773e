package com.bradelor.sale.bean;

public class StockGoods {

    /**
     * id : 549
     * goods_id : 505
     * balance_count : 46.00
     * frozen_count : 0.00
     * balance_count_read : 26箱余20个
     * brand_id : null
     */

    public int id;
    public int goods_id;
    public String balance_count; //总数
    public String frozen_count; //冻结中的库存
    public String balance_count_read; //库存显示
    /**
     * Typed Object, and the sample above shows null. Check the runtime type before casting.
     */
    public Object brand_id; //品牌id
}
