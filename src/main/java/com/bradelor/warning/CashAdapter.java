package com.bradelor.warning;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.CashWarningBean;

/**
 * Rows of the cashing warning: terminal (name and boss), display activity, cashing time.
 */
public class CashAdapter extends SingleRecyclerAdapter<CashWarningBean.DataBean> implements LoadMoreModule {

    public CashAdapter() {
        super(R.layout.item_cash_warning);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final CashWarningBean.DataBean item) {
        holder.setText(R.id.tv_cust_name, item.cust_name + "\n" + item.boss);
        holder.setText(R.id.tv_display_name, item.display_name);
        holder.setText(R.id.tv_time, item.time);
    }
}
