/*
 * Single-choice list of fee types: a row is drawn light grey when its id equals the id of the bean
 * given to setPosition, and white otherwise. The match is by id, so an equal-id bean from another
 * list still selects the row, and with no bean set every row is white. setPosition only stores the
 * bean and does not redraw any row.
 */
package com.bradelor.money.adapter;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.money.bean.FeesTypeBean;

import java.util.List;

public class ChoseFeesTypeAdapter extends BaseQuickAdapter<FeesTypeBean, BaseViewHolder> {

    public FeesTypeBean position;

    public ChoseFeesTypeAdapter(List<FeesTypeBean> data) {
        super(R.layout.item_chose_name, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeesTypeBean item) {
        boolean select = position != null && position.id == item.id;
        helper.setText(R.id.tv_name, item.name)
                .setBackgroundColor(R.id.ll, select ? Color.parseColor("#F3F3F3") : Color.WHITE);
    }

    public void setPosition(FeesTypeBean position) {
        this.position = position;
    }
}
