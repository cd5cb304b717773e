package com.bradelor.warning;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.warning.bean.PreWarningDetail;

/**
 * A customer's prepaid agreements grouped by kind: a header row names the group, then one row a
 * bill (code and money), then the group's total row (no bill code).
 */
public class PreWarningDetailAdapter extends BaseSectionQuickAdapter<PreWarningDetail.ItemBean, MultipleViewHolder> {

    public PreWarningDetailAdapter() {
        super(R.layout.item_pre_warning_detail_head, R.layout.item_pre_warning_detail, null);
    }

    @Override
    protected void convertHeader(MultipleViewHolder holder, PreWarningDetail.ItemBean item) {
        holder.setText(R.id.tv_title, item.bill_code);
    }

    @Override
    protected void convert(MultipleViewHolder holder, PreWarningDetail.ItemBean item) {
        holder.setText(R.id.tv_bill_code, item.bill_code == null ? "" : item.bill_code);
        holder.setText(R.id.tv_money, item.getMoney());
    }
}
