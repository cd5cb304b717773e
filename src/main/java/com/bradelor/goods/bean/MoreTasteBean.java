/*
 * A Serializable option row for a goods item; isChosed marks the selection, and toString returns
 * attr, so list displays show that text.
 */
package com.bradelor.goods.bean;

public class MoreTasteBean implements java.io.Serializable {
    public String id; // 编号
    public String goods_id; // 商品id
    public String attr; // 自定义属性
    public String big_unit_code; // 大单位
    public String small_unit_code; // 小单位
    public String middle_unit_code; // 中单位
    public String child_code; // 子项code
    public boolean isChosed;


    @Override
    public String toString() {
        return attr;
    }
}
