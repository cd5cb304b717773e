/*
 * A remark with its type; toString yields only mark_content, for display.
 */
package com.bradelor.goods.bean;

public class GoodsRemark {
    public int type_id;
    public String type_name;
    public String mark_content;

    @Override
    public String toString() {
        return mark_content;
    }
}
