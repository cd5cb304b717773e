/*
 * Binds receipt rows from JbMoneyBean.ListBean: order code and customer name each get one view,
 * bill type sits over bill amount in a third and add time fills a fourth. Row taps reach the
 * inherited mListener with type 0 and the adapter position read at tap time; LoadMoreModule opts
 * the adapter into load-more paging.
 */
package com.bradelor.jobbrief.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.jobbrief.bean.JbMoneyBean;

public class JbReceiveAdapter extends SingleRecyclerAdapter<JbMoneyBean.ListBean> implements LoadMoreModule {

    public JbReceiveAdapter() {
        super(R.layout.item_jb_receipt);
    }

    @Override
    public void convert(MultipleViewHolder helper, JbMoneyBean.ListBean bean) {
        View view = helper.getView(R.id.llJbiRoot);

        //order_code
        helper.setText(R.id.tvJbiNo, bean.order_code);
        //customer_name
        helper.setText(R.id.tvJbiCust, bean.cust_name);
        helper.setText(R.id.tvJbiTime, bean.bill_type_text + "\n" + bean.bill_amount)
                .setText(R.id.tvJbiDo, bean.add_time);

        view.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(bean, 0, helper.getAdapterPosition());
        });
    }
}
