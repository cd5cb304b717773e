/*
 * Draws one brand row in the picking list: the row is indented by level and shaded grey when it
 * holds the brand that the owning ChoseGoodsBrandsAdapter keeps.
 */
package com.bradelor.goods.adapter;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.goods.bean.GoodsBrand;

public class GoodsBrandProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chose_name;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        int backgroundColor;
        GoodsBrand goodsBrand = (GoodsBrand) item;
        // The indent string is repeated once per level, so level 2 writes it twice. Level 0 clears
        // tv_space, which a recycled view may still hold.
        if (goodsBrand.level > 0) {
            StringBuilder indent = new StringBuilder();
            for (int i = 0; i < goodsBrand.level; i++) {
                indent.append("商)");
            }
            holder.setText(R.id.tv_space, indent);
        } else {
            holder.setText(R.id.tv_space, "");
        }
        // Under any other adapter type no brand counts as selected, so every row stays white.
        GoodsBrand brand = getAdapter() instanceof ChoseGoodsBrandsAdapter ? ((ChoseGoodsBrandsAdapter) getAdapter()).getBrand() : null;
        // Rows match by brand_id equality, so each item's brand_id must be non-null once a brand
        // is set.
        if (brand != null && goodsBrand.brand_id.equals(brand.brand_id)) {
            backgroundColor = Color.parseColor("#F3F3F3");
        } else {
            backgroundColor = Color.WHITE;
        }
        holder.setText(R.id.tv_name, goodsBrand.brand_name).setBackgroundColor(R.id.ll, backgroundColor);
    }
}
