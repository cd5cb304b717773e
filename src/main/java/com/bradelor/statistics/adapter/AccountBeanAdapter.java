/*
 * Renders account beans as named rows, tinting the row at the selected position #F3F3F3 and every
 * other row white. A tap stores that row's adapter position through setPosition. It then reports
 * the item and mPosition to the listener, if one is set.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.AccountBean;

public class AccountBeanAdapter extends SingleRecyclerAdapter<AccountBean> {

    public AccountBeanAdapter() {
        super(R.layout.item_account_type);
    }

    @Override
    public void convert(MultipleViewHolder helper, final AccountBean item) {
        View contentview = helper.getView(R.id.cl_content_item);
        helper.setText(R.id.type_name, item.name);
        // The check runs on every bind, so a recycled row loses the tint once it shows another
        // position.
        if (mPosition == helper.getAdapterPosition()) {
            contentview.setBackgroundColor(Color.parseColor("#F3F3F3"));
        } else {
            contentview.setBackgroundColor(Color.WHITE);
        }
        contentview.setOnClickListener(v -> {
            setPosition(helper.getAdapterPosition());
            if (mListener != null)
                mListener.onClick(item, 0, mPosition);
        });
    }
}
