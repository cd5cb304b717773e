/*
 * Load-more list of pre-deposit records in which every row shows three two-line cells: bill code
 * over customer name, total over received amount, and staff over creation time. A tap on the row
 * overlay passes the entity, 0 and the current adapter position to mListener when one is set.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yucunkuan.bean.CustomerPkBean;

public class CustomerPKAdapter extends SingleRecyclerAdapter<CustomerPkBean.ListBean> implements LoadMoreModule {
    public CustomerPKAdapter() {
        super(R.layout.item_pre_staff);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerPkBean.ListBean entity) {
        View vClick = holder.getView(R.id.v_click);
        holder.setText(R.id.tv_note, entity.bill_code + "\n" + entity.cust_name)
                .setText(R.id.tv_promotion_name, entity.total_amount + "\n"
                        + entity.receive_amount)
                .setText(R.id.tv_date, entity.staff_name + "\n" + entity.create_at);
        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after items are inserted or removed.
        vClick.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(entity, 0, holder.getAdapterPosition());
        });
    }
}
