/*
 * Binds one order-detail payment record per row into item_buyer_pay_info, using the same view ids
 * and field mapping as the type 6 rows of POReturnDetailAdapter.
 */
package com.bradelor.buyer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;

public class PayInfoAdapter extends BaseQuickAdapter<BuyerOrderDetailBean.PaymentLogBean, BaseViewHolder> {

    public PayInfoAdapter() {
        super(R.layout.item_buyer_pay_info);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerOrderDetailBean.PaymentLogBean item) {
        TextView view = helper.getView(R.id.v_name);
        // Creator name goes on the first line and the time on the second; a null field shows as
        // the text null.
        view.setText(item.create_name + "\n" + item.create_at);
        helper.setText(R.id.v_total, item.amount);
        helper.setText(R.id.v_num, item.pay_account);
    }
}
