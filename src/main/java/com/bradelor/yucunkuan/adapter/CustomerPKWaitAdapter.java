/*
 * Load-more list for waiting pre-deposit records, built like CustomerPKAdapter on a different row
 * layout. Each row shows customer name over creation time, name over note, and total over staff; a
 * tap forwards the entity, 0 and the adapter position to mListener when it is set.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yucunkuan.bean.CustomerPkBean;

public class CustomerPKWaitAdapter extends SingleRecyclerAdapter<CustomerPkBean.ListBean> implements LoadMoreModule {
    public CustomerPKWaitAdapter() {
        super(R.layout.item_pre_staff_wait);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustomerPkBean.ListBean entity) {
        View vClick = holder.getView(R.id.v_click);
        TextView tv = holder.getView(R.id.tv_record);
        holder.setText(R.id.tv_note, entity.cust_name + "\n" + entity.create_at)
                .setText(R.id.tv_promotion_name, entity.name + "\n"
                        + entity.note)
                .setText(R.id.tv_date, entity.total_amount + "\n" + entity.staff_name);
        // The adapter position is read at click time, so earlier inserts or removals do not make
        // it stale.
        vClick.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(entity, 0, holder.getAdapterPosition());
        });
    }
}
