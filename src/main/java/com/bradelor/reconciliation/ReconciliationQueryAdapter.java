/*
 * Lists reconciliation records by time and creator name, and forwards a tap on the row's item view
 * to the adapter listener.
 */
package com.bradelor.reconciliation;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;

public class ReconciliationQueryAdapter extends SingleRecyclerAdapter<ReconciliationQueryBean.RowsBean> {
    public ReconciliationQueryAdapter( ) {
        super(R.layout.item_reconciliation);
    }

    @Override
    public void convert(MultipleViewHolder helper, ReconciliationQueryBean.RowsBean item) {
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvName=helper.getView(R.id.tv_goods_name);
        View itemp=  helper.getView(R.id.item);
        tvTime.setText(item.add_time);
        tvName.setText(item.add_name);
        // The listener is read at click time and always receives action 0 and position 0, so
        // callers identify the row by the item itself.
        itemp.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(item, 0, 0);
            }
        });
    }
}
