/*
 * Describes one goods entry together with its unit list and stock history. getItemType returns the
 * raw type field, so the javadoc's 1, 2 or 3 become adapter row types directly. History is a
 * nested record for each past stock entry, with all of its values kept as text.
 */
package com.bradelor.sale.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradelor.goods.bean.GoodsUnit;

import java.util.ArrayList;

public class GoodsBean implements MultiItemEntity {

    /**
     * type : 1 普通商品 2套餐 3赠品
     */
    public int goods_id; //商品ID
    public String goods_name;
    public String goods_spec; /*1品名♡2规格♡3拼音♡4条形码♡5建议零售价♡6分类id*/
    public String goods_convert; //口味
    public String remark; //备注
    public String update_at; //修改时间
    public int type; //类型
    public ArrayList<GoodsUnit> unit_list; //商品单位列表
    public ArrayList<History> history; //历史库存

    @Override
    public int getItemType() {
        return type;
    }

    public static class History {
        public String num; //剩余库存
        public String remark;
        public String create_at; /*H:i MM-DD*/
        public String add_user;
    }
}
