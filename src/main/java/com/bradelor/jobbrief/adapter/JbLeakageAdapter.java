/*
 * Binds JbLeakageBean.ListBean rows: customer name over address, then line name and datetime in
 * their own views. A row tap reaches the inherited mListener with type 0 and the adapter position;
 * implementing LoadMoreModule opts this adapter into the library's load-more support.
 */
package com.bradelor.jobbrief.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.jobbrief.bean.JbLeakageBean;

public class JbLeakageAdapter extends SingleRecyclerAdapter<JbLeakageBean.ListBean> implements LoadMoreModule {

    public JbLeakageAdapter() {
        super(R.layout.item_jb_leakage);
    }

    @Override
    public void convert(MultipleViewHolder helper, JbLeakageBean.ListBean bean) {
        View view = helper.getView(R.id.llJbiRoot);
        helper.setText(R.id.tvJbiCust, bean.cust_name + "\n" + bean.address);
        helper.setText(R.id.tvJbiTime, bean.line_name);
        helper.setText(R.id.tvJbiDo, bean.datetime);

        view.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(bean, 0, helper.getAdapterPosition());
        });
    }
}
