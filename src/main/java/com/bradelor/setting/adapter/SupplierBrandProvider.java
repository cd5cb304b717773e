/*
 * Binds one brand node in a selectable brand tree. Each row shows the brand name, a checkbox
 * mirroring isChosed, and a grade text made by repeating a fixed string once per level. The
 * checkbox itself ignores taps. A tap on the row root flips isChosed and asks ListUtils to redraw
 * only that row.
 */
package com.bradelor.setting.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.goods.bean.GoodsBrand;

public class SupplierBrandProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal the type that SupplierSelBrandsAdapter.getItemType returns, so every node is
        // routed to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_brand;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        GoodsBrand entity = (GoodsBrand) item;
        CheckBox checkbox = helper.getView(R.id.checkbox);
        // Taps go to the row root instead, so the box and isChosed cannot get out of step.
        checkbox.setClickable(false);
        LinearLayout root = helper.getView(R.id.root);
        // Level 2 repeats the string twice. A level of 0 or below clears the text, so a recycled
        // row shows no stale grade.
        if (entity.level > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < entity.level; i++) {
                builder.append("商)");
            }
            helper.setText(R.id.tv_grade, builder);
        } else {
            helper.setText(R.id.tv_grade, "");
        }

        checkbox.setChecked(entity.isChosed);

        root.setOnClickListener(v -> {
            entity.isChosed = !entity.isChosed;
            // Without an attached adapter, isChosed is still flipped, but the row is not redrawn.
            if (getAdapter() != null) {
                //选中或者取消 刷新一条
                ListUtils.notifyItemChanged(getAdapter().getRecyclerView(), getAdapter(), helper.getLayoutPosition());
            }
        });

        helper.setText(R.id.tv_name, entity.brand_name);
    }

}
