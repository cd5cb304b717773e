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
        View viewDet = holder.getView(2131297184);

        holder.setText(2131298555, item.cust_name);

        holder.setText(2131298287, item.boss);
        // The day count always gets the fixed suffix. A null visit_day prints as "null" before it.
        holder.setText(2131298767, item.visit_day + "天未拜访");
        holder.setText(2131298683, item.last_visit_time + "\n" + item.user_name);

        // The item and its click-time position are forwarded with option 0.
        viewDet.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
