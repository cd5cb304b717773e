/*
 * One entry of a sectioned goods list: when isHeader is true the row is a section header titled by
 * header, and otherwise it is a goods row backed by goodsBean.
 */
package com.bradelor.display.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.bradelor.sale.bean.GoodsBean;

public class DisplayOrderBean extends JSectionEntity {

    public boolean isHeader;
    public GoodsBean goodsBean;
    public String header;

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public DisplayOrderBean(boolean isHeader, GoodsBean goodsBean, String header) {
        this.isHeader = isHeader;
        this.goodsBean = goodsBean;
        this.header = header;
    }
}
