package com.bradelor.warning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.warning.bean.WarningListBean;

/**
 * Unlike the other warning adapters this one has no load-more module, so its list is always set in
 * full.
 */
public class WarningAdapter extends SingleRecyclerAdapter<WarningListBean> {
    public WarningAdapter() {
        super(R.layout.item_warning);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final WarningListBean item) {
        View viewEntry = holder.getView(2131297184);
        ImageView ivIcon = holder.getView(2131296985);
        TextView tvName = holder.getView(2131298287);
        TextView tvDes = holder.getView(2131298726);
        TextView tvContent = holder.getView(2131298307);

        ivIcon.setImageResource(item.img_res);
        tvName.setText(item.name);
        tvDes.setText(item.type);
        tvContent.setText(item.num);

        // The whole entry is passed with option 0. Clicks are dropped while no listener is set.
        viewEntry.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
