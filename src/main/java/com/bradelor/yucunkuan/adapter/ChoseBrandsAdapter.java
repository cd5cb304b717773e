/*
 * Brand picker list built on a node adapter with a single provider. Each row shows the brand name,
 * a prefix repeated once per level and a checkbox mirroring isChosed. Tapping the row's overlay
 * view flips isChosed on the GoodsBrand and redraws that row, so the selection lives in the beans
 * rather than in the checkbox views.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.List;

public class ChoseBrandsAdapter extends BaseNodeAdapter {
    public ChoseBrandsAdapter() {
        addNodeProvider(new BrandProvider());
    }

    public class BrandProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            // Must match the value returned by getItemType below, which maps every node to this
            // provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode item) {
            View vClick = holder.getView(R.id.v_click);
            CheckBox checkBox = holder.getView(R.id.checkbox);
            // The checkbox cannot take focus or clicks, so taps reach v_click and the checked
            // state is always redrawn from the bean.
            checkBox.setFocusable(false);
            checkBox.setClickable(false);
            checkBox.setButtonDrawable(R.drawable.checkbox_h);
            GoodsBrand entity = (GoodsBrand) item;
            // The prefix is repeated level times, so level 2 shows two copies; level 0 or below
            // clears the field so a recycled row keeps no old prefix.
            if (entity.level > 0) {
                StringBuilder level = new StringBuilder();
                for (int i = 0; i < entity.level; i++) {
                    level.append("商)");
                }
                holder.setText(R.id.tv_line, level);
            } else {
                holder.setText(R.id.tv_line, "");
            }
            holder.setText(R.id.tv_note, entity.brand_name);
            checkBox.setChecked(entity.isChosed);

            // Toggles the bean and then refreshes only this row, which rebinds the checkbox from
            // isChosed; with no attached adapter the bean still changes but nothing is redrawn.
            vClick.setOnClickListener(v -> {
                entity.isChosed = !entity.isChosed;
                if (getAdapter() != null)
                    ListUtils.notifyItemChanged(getAdapter().getRecyclerView(), getAdapter(), holder.getLayoutPosition());
            });
        }
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        return 1;
    }
}
