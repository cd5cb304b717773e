/*
 * Binds WarningListBean entries to item_warning rows, showing an icon, name, type and number. A
 * tap on the row container passes the item, option 0 and the current adapter position to mListener
 * if one is set. Unlike the other adapters here, it has no load-more module.
 */
package com.bradelor.warning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.WarningListBean;

public class WarningAdapter extends SingleRecyclerAdapter<WarningListBean> {
    public WarningAdapter() {
        super(R.layout.item_warning);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final WarningListBean item) {
        View viewEntry = holder.getView(R.id.ll_item);
        ImageView ivIcon = holder.getView(R.id.iv_img);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDes = holder.getView(R.id.tv_type);
        TextView tvContent = holder.getView(R.id.tv_num);

        // img_res goes to setImageResource, so it must be a drawable resource id held in the bean,
        // not an image URL.
        ivIcon.setImageResource(item.img_res);
        tvName.setText(item.name);
        tvDes.setText(item.type);
        tvContent.setText(item.num);

        viewEntry.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
