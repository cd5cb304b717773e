package com.bradelor.warning;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.PreMonyWarningBean;

/**
 * Customers over their prepaid limit: customer and boss, level, total owed and credit limit.
 */
public class PreMoneyAdapter extends SingleRecyclerAdapter<PreMonyWarningBean> implements LoadMoreModule {

    public PreMoneyAdapter() {
        super(R.layout.item_pre_money_warning);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final PreMonyWarningBean item) {
        holder.setText(R.id.tv_cust_name, item.cust_name + "\n" + item.boss);
        holder.setText(R.id.tv_class_name, item.class_name);
        holder.setText(R.id.tv_arrears_amount, item.arrears_amount);
        holder.setText(R.id.tv_credit_amount, item.credit_amount);
    }
}
