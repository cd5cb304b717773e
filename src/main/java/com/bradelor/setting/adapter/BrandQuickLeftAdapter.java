package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.BrandTypeBean;

/**
 * Left column of brand types. Each row shows a badge with how many brands are selected in that
 * type.
 */
public class BrandQuickLeftAdapter extends SingleRecyclerAdapter<BrandTypeBean> {
    public BrandQuickLeftAdapter() {
        super(R.layout.item_brand_quick_left);
    }

    @Override
    public void convert(final MultipleViewHolder multipleViewHolder, final BrandTypeBean brandTypeBean) {
        TextView textView = (TextView) multipleViewHolder.getView(R.id.tv_name);
        TextView textView2 = (TextView) multipleViewHolder.getView(R.id.tv_count);
        textView.setText(brandTypeBean.name);
        int color = getContext().getResources().getColor(R.color.text_gray3);
        int color2 = getContext().getResources().getColor(R.color.st_text_gray6);
        int color3 = getContext().getResources().getColor(R.color.st_depart_bg2);
        // A count of 0 hides the badge with GONE (8), so it takes no space. Any other count shows
        // it with VISIBLE (0).
        if (brandTypeBean.sel_count == 0) {
            textView2.setVisibility(8);
        } else {
            textView2.setVisibility(0);
            textView2.setText("" + brandTypeBean.sel_count);
        }
        // highlight the selected type
        if (this.mPosition == multipleViewHolder.getAdapterPosition()) {
            // -1 is opaque white as an ARGB int.
            textView.setBackgroundColor(-1);
            textView.setTextColor(color);
        } else {
            textView.setBackgroundColor(color3);
            textView.setTextColor(color2);
        }
        // The listener is called before setPosition, so anything it reads from the adapter still
        // reflects the state before this tap.
        textView.setOnClickListener(view -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(brandTypeBean, 0, multipleViewHolder.getAdapterPosition());
            }
            setPosition(multipleViewHolder.getAdapterPosition());
        });
    }
}
