package com.bradelor.jobbrief.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.jobbrief.bean.JbOrderBean;

/**
 * Flat list of a staff member's orders (JbOrderBean.ListBean) with load-more support, in the four
 * columns of the other job-brief lists: code, customer, amount and status, time.
 */
public class JbOrderAdapter extends SingleRecyclerAdapter<JbOrderBean.ListBean> implements LoadMoreModule {

    public JbOrderAdapter() {
        super(R.layout.item_jb_receipt);
    }

    @Override
    public void convert(MultipleViewHolder helper, JbOrderBean.ListBean bean) {
        View view = helper.getView(R.id.llJbiRoot);

        helper.setText(R.id.tvJbiNo, bean.bill_code)
                .setText(R.id.tvJbiCust, bean.cust_name)
                .setText(R.id.tvJbiTime, bean.total_amount + "\n" + bean.bill_status_txt)
                .setText(R.id.tvJbiDo, bean.create_at);

        view.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(bean, 0, helper.getAdapterPosition());
        });
    }
}
