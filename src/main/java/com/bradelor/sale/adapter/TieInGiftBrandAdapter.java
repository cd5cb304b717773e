/*
 * Draws the list of tie-in gift brands as tabs, where the entry whose isChosed flag is set gets a
 * white background, a visible underline, the selected text state and the larger text size.
 * Unchosen entries get a grey background and the normal size. setBrand stores a brand and redraws
 * the whole list.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.sale.bean.TieInGiftBean;

import java.util.List;

public class TieInGiftBrandAdapter extends BaseQuickAdapter<TieInGiftBean, BaseViewHolder> {
    /**
     * Set only through setBrand and returned by getBrand; convert reads isChosed on each item
     * instead of this field.
     */
    public TieInGiftBean brand;

    public TieInGiftBrandAdapter(List<TieInGiftBean> data) {
        super(R.layout.item_tie_in_gift_brand, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TieInGiftBean item) {
        helper.setText(R.id.tv_brand, item.give_name)
                .setGone(R.id.line, !item.isChosed)
                .setBackgroundColor(R.id.layout, item.isChosed ? Color.WHITE : Color.parseColor("#F1F3F5"));
        TextView tvBrand = helper.getView(R.id.tv_brand);
        tvBrand.setSelected(item.isChosed);
        // These two views are hidden on every bind, whatever the item's state.
        helper.setGone(R.id.tv_change, true).setGone(R.id.iv_return, true);
        if (item.isChosed) {
            // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
            // scaled a second time as sp.
            tvBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimensionPixelSize(R.dimen.goods_brand_sel));
        } else {
            tvBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimensionPixelSize(R.dimen.goods_brand));
        }
    }

    public void setBrand(TieInGiftBean brand) {
        this.brand = brand;
        // Redraws every row through ListUtils, so the whole list is rebound rather than a single
        // item.
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public TieInGiftBean getBrand() {
        return brand;
    }
}
