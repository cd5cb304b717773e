/*
 * Binds pre-check records into rows showing a checkbox, bill code, customer, staff and creation
 * time. Taps are reported to the inherited mListener with an action code: 0 for a tap on the row
 * body, and 2 after the check state has been flipped. The checkbox only mirrors item.isChecked;
 * the toggle itself happens through the separate vw_check view.
 */
package com.bradelor.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.shop.bean.PreCheckBean;

import java.util.List;

public class DispatchCheckAdapter extends SingleRecyclerAdapter<PreCheckBean> implements LoadMoreModule {
    public DispatchCheckAdapter() {
        super(R.layout.item_dispatch_check);
    }

    @Override
    public void convert(MultipleViewHolder holder, PreCheckBean item) {
        View cslayout = holder.getView(R.id.cslayout);
        View vwcheck = holder.getView(R.id.vw_check);
        CheckBox checkBox = ((CheckBox) holder.getView(R.id.checkbox));
        DrawableTextView tvbillcode = ((DrawableTextView) holder.getView(R.id.tv_bill_code));
        TextView tvcustname = ((TextView) holder.getView(R.id.tv_cust_name));
        TextView tvstaffname = ((TextView) holder.getView(R.id.tv_staff_name));
        TextView tvcreatetime = ((TextView) holder.getView(R.id.tv_create_time));
        checkBox.setChecked(item.isChecked);
        tvcustname.setText(item.cust_name);
        tvstaffname.setText(item.staff_name);
        tvcreatetime.setText(item.create_at);

        // When the item carries a drawable list, the bill code is styled with those drawables
        // through StringUtils.setTextStyle; otherwise it is shown as plain text.
        List<Drawable> listTags = item.drawableList;
        if (listTags != null) {
            StringUtils.setTextStyle(item.bill_code, tvbillcode, listTags);

        } else {
            tvbillcode.setText(item.bill_code);
        }

        cslayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
        vwcheck.setOnClickListener(v -> {
            // The model is flipped first and the row is then handed to
            // ListUtils.notifyItemChanged, so the listener receives an item that already holds the
            // new state.
            item.isChecked = !item.isChecked;
            ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
            if (mListener != null) {
                mListener.onClick(item, 2, holder.getAdapterPosition());
            }
        });
    }
}
