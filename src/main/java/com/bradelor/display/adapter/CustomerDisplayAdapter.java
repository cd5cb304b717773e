/*
 * Binds customer display rows to a single-layout list that can load more pages. Each of the four
 * cells stacks two values on separate lines. A tap on the whole row is reported to the inherited
 * listener with action code 0.
 */
package com.bradelor.display.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.display.bean.CustDisplayBean;

public class CustomerDisplayAdapter extends SingleRecyclerAdapter<CustDisplayBean.RowsBean> implements LoadMoreModule {


    public CustomerDisplayAdapter() {
        super(R.layout.item_customer_display);
    }

    @Override
    public void convert(MultipleViewHolder holder, CustDisplayBean.RowsBean item) {


        View statusView = holder.getView(R.id.item_root);
        holder.setText(R.id.item_exe_no, item.no + "\n" + item.cust_name);
        holder.setText(R.id.item_exe_pro, item.expect + "\n" + item.cash_phase_num + "期");
        holder.setText(R.id.item_exe_done, item.expected + "\n" + item.now_phase_num + "期");
        holder.setText(R.id.item_exe_end, item.staff_name + "\n" + item.create_at_text);

        // A new listener is set on every bind and replaces the old one, so a recycled row never
        // reports the item it showed before. The position is read at tap time, so it matches the
        // row's current place in the list.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClick(item, 0, holder.getAdapterPosition());
                }
            }
        });
    }
}
