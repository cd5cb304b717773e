/*
 * Binds read-only tip rows from CustomerTipsBean.RowsBean in a load-more list: order code,
 * customer, amounts and time, with a print mark for one status. Only the detail link reacts,
 * reporting the row to mListener with action 1.
 */
package com.bradelor.saledebt;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.saledebt.bean.CustomerTipsBean;

public class CustomerArrearsTipsAdapter extends SingleRecyclerAdapter<CustomerTipsBean.RowsBean> implements LoadMoreModule {
    public CustomerArrearsTipsAdapter() {
        super(R.layout.item_arrears_tips);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerTipsBean.RowsBean item) {
        // The tick box is hidden, so these rows cannot be selected.
        holder.setGone(R.id.cb_check, true);
        View viewDetail = holder.getView(R.id.tv_detail);
        ImageView ivPrint = holder.getView(R.id.iv_is_print);
        holder.setText(R.id.tv_cust_code, item.order_code);
        holder.setText(R.id.tv_cust_name, item.cust_name);

        // Two-line amount: bill_amount on top and qian_money below it, with zero_amount in
        // brackets before it when non-zero; e.g. 100, 5 and 95 show as "100", then "(5)95".
        if (BigDecimalUtil.isZero(item.zero_amount)){
            holder.setText(R.id.tv_qk_money, item.bill_amount+"\n" +item.qian_money);
        }else {
            holder.setText(R.id.tv_qk_money, item.bill_amount + "\n(" +
                    item.zero_amount+")"+item.qian_money);
        }

        holder.setText(R.id.tv_qk_time, item.add_time);

        // Only bill_status 3 shows the jisv_1 image. Every other status hides the view, which also
        // clears the image left on recycled holders.
        if (item.bill_status == 3) {
            ivPrint.setVisibility(View.VISIBLE);
            ivPrint.setImageResource(R.mipmap.jisv_1);
        } else {
            ivPrint.setVisibility(View.GONE);
        }

        viewDetail.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(item, 1, holder.getAdapterPosition());
                    }
        });
    }
}
