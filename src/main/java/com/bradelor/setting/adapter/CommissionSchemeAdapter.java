/*
 * Binds each commission scheme entry to one row of item_commission_scheme. The row shows the two
 * range values, then the three money fields as percentages, on a striped background, with a delete
 * text that drops the entry from the adapter. All data lives in the entries held by the
 * single-type base adapter, and convert runs once for each row bound.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.CommissionSchemeBean;

public class CommissionSchemeAdapter extends SingleRecyclerAdapter<CommissionSchemeBean.SchemeListBean> {
    public CommissionSchemeAdapter() {
        super(R.layout.item_commission_scheme);
    }

    @Override
    public void convert(MultipleViewHolder helper, CommissionSchemeBean.SchemeListBean bean) {
        View linear = helper.getView(R.id.ll_item);
        TextView schemeDelete = helper.getView(R.id.tv_delete);
        TextView schemeOne = helper.getView(R.id.tv_more);
        TextView schemeTwo = helper.getView(R.id.tv_less);
        TextView schemeThree = helper.getView(R.id.tv_sale_money);
        TextView schemeFour = helper.getView(R.id.tv_back_money);
        TextView schemeFive = helper.getView(R.id.tv_deliver_money);
        schemeOne.setText(bean.more);
        schemeTwo.setText(bean.less);
        // A literal "%" is appended to each money field, so a sale_money of 5 shows as 5%.
        schemeThree.setText(bean.sale_money + "%");
        schemeFour.setText(bean.back_money + "%");
        schemeFive.setText(bean.deliver_money + "%");

        // alternate row background
        if (helper.getAdapterPosition() % 2 == 0) {
            linear.setBackgroundColor(Color.WHITE);
        } else {
            linear.setBackgroundColor(getContext().getResources().getColor(R.color.st_row_gray));
        }
        // The listener captures the entry itself rather than a position and hands it to remove.
        schemeDelete.setOnClickListener(view -> remove(bean));
    }
}
