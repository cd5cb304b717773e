/*
 * Binds one RunOffBean.DataBean to each item_run_off row: shop name, boss, last order time with
 * the user name on a second line, and a day count in the status view. A tap on the row container
 * passes the item, option 0 and the current position to mListener.
 */
package com.bradelor.warning;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.RunOffBean;

public class RunOffAdapter extends SingleRecyclerAdapter<RunOffBean.DataBean> implements LoadMoreModule {
    public RunOffAdapter() {
        super(R.layout.item_run_off);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final RunOffBean.DataBean item) {
        TextView tvStatus = holder.getView(R.id.tv_visit_un);
        View viewDet = holder.getView(R.id.ll_item);

        holder.setText(R.id.tv_shop_name, item.cust_name);
        holder.setText(R.id.tv_name, item.boss);
        holder.setText(R.id.tv_time, item.last_order_time + "\n" + item.user_name);
        // A null or empty last_order_day clears the status text instead of showing a bare "天".
        // Setting it in both branches also stops a recycled row from keeping an earlier row's
        // count.
        if (TextUtils.isEmpty(item.last_order_day)) {
            tvStatus.setText("");
        } else {
            tvStatus.setText(item.last_order_day + "天");
        }

        viewDet.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
