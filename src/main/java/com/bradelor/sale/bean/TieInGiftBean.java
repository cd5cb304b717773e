/*
 * Describes one tie-in gift rule: goods_info lists the Goods involved, ids and brandIds identify
 * its members, and price totals stay as strings. It also carries the boolean flags isChosed,
 * isChanged, isGiftChanged and hadSet, which all start false, alongside the int codes num,
 * is_change_goods and is_change_gift.
 */
package com.bradelor.sale.bean;

import com.bradelor.goods.bean.Goods;

import java.util.ArrayList;

public class TieInGiftBean {


    /**
     * id : 6
     * ids : 9#4#11#18
     * give_id : 5
     * num : 0
     * is_change_goods : 0
     * is_change_gift : 0
     * goods_info : [{"goods_id":9,"goods_num":1,"unit_id":30},{"goods_id":4,"goods_num":1,"unit_id":9},{"goods_id":11,"goods_num":1,"unit_id":25},{"goods_id":18,"goods_num":1,"unit_id":41}]
     * give_name : 搭赠1
     * is_gift_more : 0
     * goods_price_total :
     * gift_price_total :
     * goods_count_price :
     * gift_count_price :
     * add_goods_count_price :
     * add_gift_count_price :
     */

    public ArrayList<Goods> goods_info; //style/1普通商品 2套餐 3赠品/gift_id商品id/unit_id单位id/num商品数量
    public String gift_price_total;
    public String goods_count_price;
    public String add_goods_count_price;
    public boolean isChosed;
    public String id;
    /**
     * A single string; the sample joins values with '#', so callers have to split it to get
     * separate ids.
     */
    public String ids;
    public String give_name;
    public int is_gift_more;
    public boolean isChanged, isGiftChanged;
    public boolean hadSet;//用来判断是否设置过改价
    public String goods_price_total; //品规价格
    public String gift_count_price;
    public String add_gift_count_price;
    public int is_price;
    public ArrayList<String> brandIds;
    public String give_id;
    /**
     * By the comment, 0 means no limit, so an unassigned rule is unlimited, while a positive count
     * caps uses.
     */
    public int num;//限制次数 /0无限制
    public int is_change_goods;
    public int is_change_gift;
    public int start; /*可做套餐起始品规数*/
}
