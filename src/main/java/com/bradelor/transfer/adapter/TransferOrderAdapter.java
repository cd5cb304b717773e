/*
 * Binds each allot-bill row of a paged list: the creator and creation time, the out and in names,
 * and an action label. LoadMoreModule lets the library's load-more support attach to this adapter,
 * and tapping a row hands the bean and its status to mListener.
 */
package com.bradelor.transfer.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.transfer.bean.BillAllotBean;

/**
 * 调拨单列表适配器
 */
public class TransferOrderAdapter extends SingleRecyclerAdapter<BillAllotBean.RowsBean>
        implements LoadMoreModule {

    public TransferOrderAdapter() {
        super(R.layout.item_transfer_order);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(MultipleViewHolder holder, BillAllotBean.RowsBean bean) {
        View ll_item_order = holder.getView(R.id.ll_item);

        TextView tv_item_order_out_per = holder.getView(R.id.tv_n_time);
        TextView tv_item_order_change = holder.getView(R.id.tv_out_in);
        TextView tv_code = holder.getView(R.id.tv_do);

        tv_item_order_out_per.setText(bean.add_name + "\n" + bean.create_at);
        tv_item_order_change.setText(bean.out_name + "\n" + bean.in_name);

        // Status 1 labels the action "审核"; every other status shows "查看".
        if (bean.allot_status == 1) {
            tv_code.setText("审核");
        } else {
            tv_code.setText("查看");
        }

        ll_item_order.setOnClickListener(v -> {
            if (mListener != null) {
                // The status goes as the second argument, so the listener can choose between the
                // two actions without reading the bean.
                mListener.onClick(bean, bean.allot_status, 0);
            }
        });
    }
}
