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
        TextView tvStatus = holder.getView(2131298767);
        View viewDet = holder.getView(2131297184);

        holder.setText(2131298555, item.cust_name);
        holder.setText(2131298287, item.boss);
        holder.setText(2131298683, item.last_order_time + "\n" + item.user_name);
        // An empty or null day count leaves the status blank, so a bare "天" suffix is never shown.
        if (TextUtils.isEmpty(item.last_order_day)) {
            tvStatus.setText("");
        } else {
            tvStatus.setText(item.last_order_day + "天");
        }

        // The position is read when the click happens, not at bind time, so it stays right after
        // rows above are added or removed.
        viewDet.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, holder.getAdapterPosition());
        });
    }
}
