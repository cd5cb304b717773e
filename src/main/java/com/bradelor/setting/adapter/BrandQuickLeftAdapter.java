/*
 * Lists BrandTypeBean types as a left-hand menu. Each row has a badge with the item's sel_count,
 * and the row at mPosition is drawn as selected. A tap first notifies mListener and then calls
 * setPosition with the tapped row. So mPosition changes only after the listener returns.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.BrandTypeBean;

public class BrandQuickLeftAdapter extends SingleRecyclerAdapter<BrandTypeBean> {
    public BrandQuickLeftAdapter() {
        super(R.layout.item_brand_quick_left);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final BrandTypeBean item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        tvName.setText(item.name);
        int textGray3 = getContext().getResources().getColor(R.color.text_gray3);
        int textGray6 = getContext().getResources().getColor(R.color.st_text_gray6);
        int unselectedBg = getContext().getResources().getColor(R.color.st_depart_bg2);
        // A count of 0 hides the badge with GONE, so it takes no space. Any other count shows
        // it with VISIBLE.
        if (item.sel_count == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text. setText with a bare
            // int would look it up as a string resource id.
            tvCount.setText("" + item.sel_count);
        }
        // highlight the selected type
        if (this.mPosition == holder.getAdapterPosition()) {
            // -1 as an ARGB int is opaque white. The selected row gets white with darker text, and
            // other rows get the unselected background with lighter text.
            tvName.setBackgroundColor(-1);
            tvName.setTextColor(textGray3);
        } else {
            tvName.setBackgroundColor(unselectedBg);
            tvName.setTextColor(textGray6);
        }
        tvName.setOnClickListener(view -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                // The listener gets the item, 0 and the adapter position.
                onItemClick.onClick(item, 0, holder.getAdapterPosition());
            }
            setPosition(holder.getAdapterPosition());
        });
    }
}
