/*
 * Lists the orders linked to a fund application, showing each bill_code underlined in tv_content.
 * ApplyCostDetailAdapter creates one per detail header and attaches the item click listener that
 * opens the order.
 */
package com.bradelor.money.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.money.bean.ApplyMoneyDetail;

/**
 * 关联订单
 */
public class FundsOrderAdapter extends BaseQuickAdapter<ApplyMoneyDetail.FundsBean, BaseViewHolder> {

    public FundsOrderAdapter() {
        super(R.layout.item_funds_order);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyMoneyDetail.FundsBean item) {
        TextView tv_order_code = helper.getView(R.id.tv_content);
        // OR-ing the underline flag into the current paint flags keeps any flags the TextView
        // already has.
        tv_order_code.setPaintFlags(tv_order_code.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_order_code.setText(item.bill_code);
    }
}
