/*
 * Lists the customers placed on a route, numbered from 1, each with a delete link; DraggableModule
 * lets rows be reordered by dragging.
 */
package com.bradelor.setting.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.DraggableModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.shop.bean.ShopBean;

public class LineSetAddLineAdapter extends SingleRecyclerAdapter<ShopBean> implements DraggableModule {
    public LineSetAddLineAdapter() {
        super(R.layout.item_line_set_cust);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final MultipleViewHolder holder, final ShopBean bean) {
        TextView num = (TextView) holder.getView(R.id.tv_num);
        TextView clientName = (TextView) holder.getView(R.id.tv_name);
        TextView clientAddress = (TextView) holder.getView(R.id.tv_address);
        TextView delete = (TextView) holder.getView(R.id.tv_delete);

        // The number is the adapter position plus one at bind time, e.g. position 0 shows 1.
        num.setText(holder.getAdapterPosition() + 1 + "");
        clientName.setText(bean.cust_name);
        clientAddress.setText(bean.address);

        // Delete removes the bean from the adapter's own data directly; no listener is called.
        delete.setOnClickListener(view -> remove(bean));
    }
}
