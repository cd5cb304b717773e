/*
 * Binds one sale-history bill per row of a paged list with load-more support, filling client,
 * totals, paid amount, pay status, order time and bill status from the bean. The bill code is
 * drawn by StringUtils.setTextStyle together with the bean's drawable list when that list exists,
 * and as plain text otherwise. The status text set in the first chain is then rewritten by the
 * switch, because every branch sets tv_status again with its own text and colour.
 */
package com.bradelor.shop.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.shop.bean.ShopSaleHistory;

public class ShopSaleHistoryAdapter extends BaseQuickAdapter<ShopSaleHistory, BaseViewHolder> implements LoadMoreModule {
    public ShopSaleHistoryAdapter() {
        super(R.layout.item_shop_sale_history);
    }

    @Override
    public void convert(BaseViewHolder holder, ShopSaleHistory item) {
        TextView tvIndex = holder.getView(R.id.tv_index);
        holder.setText(R.id.tv_client, item.staff_name)
                .setText(R.id.tv_total, item.total_amount)
                .setText(R.id.tv_payed, item.pay_amount)
                .setText(R.id.tv_pay_status, item.pay_status_txt)
                .setText(R.id.tv_order_time, item.create_at)
                .setText(R.id.tv_status, item.bill_status_txt);
        // Status "1" shows only the status text in #FF3841. Status "2" uses #349DFF and appends
        // ":" plus deliver_name unless otype is 1. Status "3" always appends the deliver name in
        // #666666. Any other value shows the plain text in #666666.
        String bill_status = item.bill_status;
        // A null drawableList is the only case that falls back to plain setText on the index view.
        if (null != item.drawableList) StringUtils.setTextStyle(item.bill_code,tvIndex, item.drawableList);
        else tvIndex.setText(item.bill_code);
        switch (bill_status) {
            case "1":
                holder.setText(R.id.tv_status, item.bill_status_txt)
                    .setTextColor(R.id.tv_status, Color.parseColor("#FF3841"));
                break;
            case "2":
                if (item.otype == 1) {
                    holder.setText(R.id.tv_status, item.bill_status_txt)
                            .setTextColor(R.id.tv_status, Color.parseColor("#349DFF"));
                } else {
                    // Example: status text "X" with deliver_name "Y" and otype 2 shows "X:Y".
                    holder.setText(R.id.tv_status, item.bill_status_txt + ":" + item.deliver_name)
                            .setTextColor(R.id.tv_status, Color.parseColor("#349DFF"));
                }
                break;
            case "3":
                holder.setText(R.id.tv_status, item.bill_status_txt + ":" + item.deliver_name)
                        .setTextColor(R.id.tv_status, Color.parseColor("#666666"));
                break;
            default:
                holder.setText(R.id.tv_status, item.bill_status_txt)
                        .setTextColor(R.id.tv_status, Color.parseColor("#666666"));
                break;
        }
    }
}
