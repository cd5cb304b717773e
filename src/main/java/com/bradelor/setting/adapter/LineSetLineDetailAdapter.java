/*
 * Lists the customers of an existing line (LineInfo) with number, name and address, supporting
 * both paging and drag reordering.
 */
package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.visitroute.bean.LineInfo;

/**
 * 线路列表
 */
public class LineSetLineDetailAdapter extends SingleRecyclerAdapter<LineInfo> implements LoadMoreModule, DraggableModule {
    public LineSetLineDetailAdapter() {
        super(R.layout.item_line_set_cust);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final LineInfo bean) {
        TextView num = (TextView) holder.getView(R.id.tv_num);
        TextView clientName = (TextView) holder.getView(R.id.tv_name);
        TextView clientAddress = (TextView) holder.getView(R.id.tv_address);
        TextView delete = (TextView) holder.getView(R.id.tv_delete);
        // The number shown comes from back_sort in the data, not from the row position.
        num.setText(bean.back_sort);
        clientName.setText(bean.cust_name);
        clientAddress.setText(bean.address);
        // Delete drops the item from the adapter's data locally; no listener is told.
        delete.setOnClickListener(view -> remove(bean));
    }
}
