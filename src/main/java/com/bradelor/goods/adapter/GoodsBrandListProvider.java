/*
 * Draws one row of the brand tree: indentation by depth, an expand arrow when the brand has
 * children, and a count badge. A chosen brand gets a white background, the right arrow, the
 * selected text state and larger text, while an unchosen one gets a grey background and smaller
 * text.
 */
package com.bradelor.goods.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.ArrayList;

public class GoodsBrandListProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_brand_list;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        int backgroundColor;
        GoodsBrand goodsBrand = (GoodsBrand) item;
        StringBuilder indent = new StringBuilder();
        // Nested rows (level above 0) show the split line and get one ")" per level in tv_space,
        // so level 2 gives "))". Top-level rows hide the line and leave tv_space empty.
        if (goodsBrand.level > 0) {
            holder.setGone(R.id.split_line, false);
            for (int i = 0; i < goodsBrand.level; i++) {
                indent.append(")");
            }
        } else {
            holder.setGone(R.id.split_line, true);
        }
        ArrayList<BaseNode> subBrands = goodsBrand.sub1;
        // The arrow shows only when sub1 is non-empty, and it points up while the node is
        // expanded.
        if (subBrands != null && subBrands.size() > 0) {
            holder.setVisible(R.id.iv_expand, true).setImageResource(R.id.iv_expand, goodsBrand.isExpanded() ? R.mipmap.expand_up : R.mipmap.expand_down);
        } else {
            holder.setVisible(R.id.iv_expand, false);
        }
        holder.setText(R.id.tv_space, indent);
        if (goodsBrand.isChosed) {
            backgroundColor = Color.WHITE;
        } else {
            backgroundColor = Color.parseColor("#F1F3F5");
        }
        // A count of zero hides the badge rather than showing 0.
        holder.setText(R.id.tv_brand_name, goodsBrand.brand_name).setBackgroundColor(R.id.ll, backgroundColor).setGone(R.id.iv_right, !goodsBrand.isChosed).setText(R.id.tv_num, goodsBrand.num + "").setGone(R.id.tv_num, goodsBrand.num == 0);
        TextView textView = (TextView) holder.getView(R.id.tv_brand_name);
        // Setting the selected state lets the text view's state-based styling follow the chosen
        // flag.
        textView.setSelected(goodsBrand.isChosed);
        if (goodsBrand.isChosed) {
            // Pixel units match getDimensionPixelSize.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.brand_text_normal));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.brand_text_small));
        }
    }
}
