/*
 * Shows GoodsBrand nodes as a multi-select tree through one BrandProvider. While the edit mode is
 * not 1, a row tap toggles isChosed and redraws that row. Each row is indented by repeating a
 * placeholder character in tv_space once per level. The adapter keeps its provider so setIsEdit
 * can pass the mode on to it.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.List;

public class CLimitSelBrandAdapter extends BaseNodeAdapter {
    /**
     * Kept so setIsEdit can reach the provider, which reads the mode in convert.
     */
    public BrandProvider provider;

    public CLimitSelBrandAdapter() {
        BrandProvider brandProvider = new BrandProvider();
        this.provider = brandProvider;
        addNodeProvider(brandProvider);
    }

    public void setIsEdit(int isEdit) {
        this.provider.setIsEdit(isEdit);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // All rows are type 1, matching the provider's view type.
        return 1;
    }

    public static class BrandProvider extends BaseNodeProvider {
        public int isEdit;

        /**
         * Private constructor, so only the enclosing adapter creates the provider.
         */
        private BrandProvider() {
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_climit_sel;
        }

        @Override
        public void convert(final BaseViewHolder holder, BaseNode item) {
            GoodsBrand goodsBrand = (GoodsBrand) item;
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.check_sel);
            LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
            // placeholder characters indent the row by tree level
            if (goodsBrand.level > 0) {
                StringBuilder indent = new StringBuilder();
                for (int i = 0; i < goodsBrand.level; i++) {
                    indent.append("占");
                }
                holder.setText(R.id.tv_space, indent);
            } else {
                holder.setText(R.id.tv_space, "");
            }
            final GoodsBrand goodsBrand2 = (GoodsBrand) item;
            checkBox.setChecked(goodsBrand2.isChosed);
            // When the mode is 1 this bind attaches no row listener.
            if (this.isEdit != 1) {
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodsBrand2.isChosed = !goodsBrand2.isChosed;
                        // The node is toggled even if the provider is not attached yet, but the
                        // row is redrawn only when an adapter exists.
                        if (BrandProvider.this.getAdapter() != null) {
                            ListUtils.notifyItemChanged(BrandProvider.this.getAdapter().getRecyclerView(), BrandProvider.this.getAdapter(), holder.getLayoutPosition());
                        }
                    }
                });
            }
            holder.setText(R.id.tv_name, goodsBrand.brand_name);
        }
    }
}
