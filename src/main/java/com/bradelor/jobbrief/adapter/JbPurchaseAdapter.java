/*
 * Binds purchase rows from JbPurchaseBean.ListBean, stacking two fields per view with a line
 * break: supplier over creation time, depot over user, amount over account name, and the bill code
 * alone. A row tap forwards the bean to the inherited mListener as type 0 with the adapter
 * position read at tap time; LoadMoreModule opts it into load-more paging.
 */
package com.bradelor.jobbrief.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.jobbrief.bean.JbPurchaseBean;

public class JbPurchaseAdapter extends SingleRecyclerAdapter<JbPurchaseBean.ListBean> implements LoadMoreModule {

    public JbPurchaseAdapter() {
        super(R.layout.item_jb_purchase);
    }

    @Override
    public void convert(MultipleViewHolder helper, JbPurchaseBean.ListBean bean) {
        View view = helper.getView(R.id.llJbiRoot);

        helper.setText(R.id.tvJbiNo, bean.bill_code);
        helper.setText(R.id.tvJbiCust, bean.supp_name + "\n" + bean.create_at);
        helper.setText(R.id.tvJbiTime, bean.depot_name + "\n" + bean.user_name);
        helper.setText(R.id.tvJbiDo, bean.amount + "\n" + bean.getAccount_name());

        view.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(bean, 0, helper.getAdapterPosition());
        });
    }

}
