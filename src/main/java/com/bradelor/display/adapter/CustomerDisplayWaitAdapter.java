/*
 * Binds customer display rows that are still waiting, and reports two kinds of taps to the
 * inherited listener. A tap on the row root sends action 0, and a tap on the audit view sends
 * action 1. The receiver tells the two apart only by that code.
 */
package com.bradelor.display.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.display.bean.CustDisplayBean;

public class CustomerDisplayWaitAdapter extends SingleRecyclerAdapter<CustDisplayBean.RowsBean> implements LoadMoreModule {

    public CustomerDisplayWaitAdapter() {
        super(R.layout.item_customer_display_wait);
    }

    @Override
    public void convert(MultipleViewHolder holder, final CustDisplayBean.RowsBean item) {
        View actionView = holder.getView(R.id.item_root);
        TextView auditView = (TextView) holder.getView(R.id.item_audit_info);

        holder.setText(R.id.item_wait_no, item.no + "\n" + item.cust_name);
        holder.setText(R.id.item_wait_pro, item.expect + "\n" + item.cash_phase_num + "期");
        holder.setText(R.id.item_wait_end, item.staff_name + "\n" + item.create_at_text);

        // Action code 0 means the row itself was tapped. The adapter position is read when the tap
        // happens, not when the row is bound.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClick(item, 0, holder.getAdapterPosition());
                }
            }
        });
        // Action code 1 marks the audit view. Like the row listener, it is replaced on each bind
        // so it always carries the item now shown.
        auditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClick(item, 1, holder.getAdapterPosition());
                }
            }
        });


    }
}
