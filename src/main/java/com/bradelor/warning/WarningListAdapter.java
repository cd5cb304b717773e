/*
 * Shows LeakageShopBean.DataBean rows in item_run_off: customer name, boss, days since the last
 * visit, and the last visit time above the user name. A row tap goes to mListener with option 0.
 */
package com.bradelor.warning;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.LeakageShopBean;

public class WarningListAdapter extends SingleRecyclerAdapter<LeakageShopBean.DataBean> implements LoadMoreModule {
    public WarningListAdapter() {
        super(R.layout.item_run_off);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final LeakageShopBean.DataBean item) {
        View viewDet = holder.getView(R.id.ll_item);

        holder.setText(R.id.tv_shop_name, item.cust_name);

        holder.setText(R.id.tv_name, item.boss);
        // visit_day is concatenated unchanged, so 5 becomes "5天未拜访". Unlike RunOffAdapter, there
        // is no check for an empty value.
        holder.setText(R.id.tv_visit_un, item.visit_day + "天未拜访");
        holder.setText(R.id.tv_time, item.last_visit_time + "\n" + item.user_name);

        viewDet.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
