/*
 * Shows BrandQuickBean items as name tags whose background and text color reflect isCheck. Tapping
 * a tag toggles that item only, so several can be checked at once. The tag then redraws and
 * mListener is told.
 */
package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.BrandQuickBean;

public class BrandQuickAdapter extends SingleRecyclerAdapter<BrandQuickBean> {
    public BrandQuickAdapter() {
        super(R.layout.item_brand_quick);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final BrandQuickBean item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(item.brand_name);
        if (item.isCheck) {
            tvName.setBackgroundResource(R.drawable.st_tag_checked);
            tvName.setTextColor(getContext().getResources().getColor(R.color.st_green));
        } else {
            tvName.setBackgroundResource(R.drawable.st_tag_normal);
            tvName.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
        }
        // The flag is toggled and the row refreshed before the listener runs, so the listener sees
        // the new isCheck. The listener gets the item, 0 and the adapter position.
        tvName.setOnClickListener(view -> {
            item.isCheck = !item.isCheck;
            ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
