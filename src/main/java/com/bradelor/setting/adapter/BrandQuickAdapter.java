package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.BrandQuickBean;

/**
 * Brand chips that toggle independently, so several can be checked at once.
 */
public class BrandQuickAdapter extends SingleRecyclerAdapter<BrandQuickBean> {
    public BrandQuickAdapter() {
        super(R.layout.item_brand_quick);
    }

    @Override
    public void convert(final MultipleViewHolder multipleViewHolder, final BrandQuickBean brandQuickBean) {
        TextView textView = (TextView) multipleViewHolder.getView(R.id.tv_name);
        textView.setText(brandQuickBean.brand_name);
        if (brandQuickBean.isCheck) {
            textView.setBackgroundResource(R.drawable.st_tag_checked);
            textView.setTextColor(getContext().getResources().getColor(R.color.st_green));
        } else {
            textView.setBackgroundResource(R.drawable.st_tag_normal);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
        }
        textView.setOnClickListener(view -> {
            // The flag flips and the row redraws before the listener runs. The listener receives
            // the bean, 0 and the adapter position, while the redraw uses the layout position.
            brandQuickBean.isCheck = !brandQuickBean.isCheck;
            ListUtils.notifyItemChanged(getRecyclerView(), this, multipleViewHolder.getLayoutPosition());
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(brandQuickBean, 0, multipleViewHolder.getAdapterPosition());
            }
        });
    }
}
