package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.cangku.bean.BreakageDetailBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;

/**
 * Read-only loss bill: header info (1), goods title (2), unit line (3) and total (4), as
 * BreakageDetailPresent builds them. Prices and amounts show only when allowed.
 */
public class BreakageDetailAdapter extends MultipleRecyclerAdapter {
    public int lossType = 1;
    public boolean showPrice;

    public BreakageDetailAdapter() {
        addItemType(1, R.layout.item_breakage_detail_top);
        addItemType(2, R.layout.item_transfer_order_detail_bottom);
        addItemType(3, R.layout.item_print_submit_detail);
        addItemType(4, R.layout.item_print_submit_detail_total);
    }

    public void setLossType(int lossType) {
        this.lossType = lossType;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 1:
                BreakageDetailBean.InfoBean info = entity.getField("item");
                holder.setText(R.id.tv_code, info.loss_code)
                        .setText(R.id.tv_type, lossType == 1 ? "报损单" : "报溢单")
                        .setText(R.id.tv_stock, info.depot_name)
                        .setText(R.id.tv_status, info.loss_status)
                        .setText(R.id.tv_add_user, info.add_name)
                        .setText(R.id.tv_add_time, info.add_time)
                        .setText(R.id.tv_check_user, info.check_name)
                        .setText(R.id.tv_check_time, info.check_time)
                        .setText(R.id.tv_remark_data, info.remark);
                break;
            case 2:
                holder.setGone(R.id.line_top, holder.getLayoutPosition() == 1)
                        .setText(R.id.tv_title, (CharSequence) entity.getField("item"));
                break;
            case 3:
                BreakageDetailBean.GoodsBean.SubBean sub = entity.getField("item");
                holder.setText(R.id.tv_num, sub.read_num + sub.goods_unit)
                        .setText(R.id.tv_price, sub.goods_price)
                        .setText(R.id.tv_total, sub.total_price)
                        .setGone(R.id.tv_price, !showPrice)
                        .setGone(R.id.tv_total, !showPrice);
                break;
            case 4:
                holder.setText(R.id.tv_num, (CharSequence) entity.getField("item"))
                        .setText(R.id.tv_total, (CharSequence) entity.getField("total"))
                        .setGone(R.id.tv_total, !showPrice);
                break;
        }
    }
}
