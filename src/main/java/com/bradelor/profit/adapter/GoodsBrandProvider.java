/*
 * Binds GoodsBrand nodes for ChoseManyBrandsAdapter under view type 1, showing the brand name, a
 * selection image from isChosed, and in txt_sub a marker repeated once per nesting level.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.goods.bean.GoodsBrand;

import org.jetbrains.annotations.NotNull;

public class GoodsBrandProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_checked;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseNode node) {
        GoodsBrand brand = (GoodsBrand) node;
        // Level 2 yields the marker twice; level 0 or below takes the else branch, which clears
        // txt_sub so a recycled row loses an earlier brand's markers.
        if (brand.level>0) {
            StringBuilder prefix=new StringBuilder();
            for (int i = 0; i < brand.level; i++) {
                prefix.append("\u5546)");
            }
            holder.setText(R.id.txt_sub, prefix);
        }else{
            holder.setText(R.id.txt_sub, "");
        }

        holder.setText(R.id.txt,brand.brand_name)
                .setImageResource(R.id.img,brand.isChosed? R.mipmap.registerselected : R.mipmap.registernotselected);

    }
}
