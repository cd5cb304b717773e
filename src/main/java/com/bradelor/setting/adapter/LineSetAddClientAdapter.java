/*
 * Shows customers (ShopBean) that can be picked, with the name on the check box and the address
 * below, and pages more rows in through LoadMoreModule.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.shop.bean.ShopBean;

/**
 * 线路客户添加适配器
 */
public class LineSetAddClientAdapter extends SingleRecyclerAdapter<ShopBean> implements LoadMoreModule {
    public LineSetAddClientAdapter() {
        super(R.layout.item_line_set_add_client);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final ShopBean bean) {
        View view = holder.getView(R.id.ll);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        TextView address = (TextView) holder.getView(R.id.tv_client_address);

        address.setText(bean.address);
        checkBox.setText(bean.cust_name);
        checkBox.setChecked(bean.isChosed);

        // The row is the tap target. It flips isChosed on the bean and reports action 0 with the
        // adapter position, so the host can read the choices back from the beans.
        view.setOnClickListener(v -> {
            bean.isChosed = !bean.isChosed;
            if (mListener != null) {
                mListener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
    }
}
