/*
 * Binds each customer account entry to one item_customer_accounts row showing the name and the
 * deposit, order, paid and arrears amounts. LoadMoreModule adds the library's paging support.
 */
package com.bradelor.summary;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.summary.bean.CustomerAccountsBean;

public class CustomerAccountsAdapter extends SingleRecyclerAdapter<CustomerAccountsBean.ListBean> implements LoadMoreModule{

    public CustomerAccountsAdapter() {
        super(R.layout.item_customer_accounts);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerAccountsBean.ListBean data) {
        // The amount strings are shown exactly as received, with no formatting or rounding.
        holder.setText(R.id.tv_name, data.cust_name)
                .setText(R.id.tv_deposit, data.deposit_money)
                .setText(R.id.tv_order, data.goods_money)
                .setText(R.id.tv_paid, data.paid_money)
                .setText(R.id.tv_arrears, data.arrears_money);
    }
}
