/*
 * Shows GoodsBrand nodes as a single-choice checklist. A single BrandProvider renders every row. A
 * row tap clears isChosed on all other items, toggles the tapped one, redraws the whole list, and
 * then reports the brand to the listener given through setListener. The constructor's lambda reads
 * mListener only when a click happens, so setListener may be called after construction.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.List;

public class BrandDetailAdapter extends BaseNodeAdapter {
    /**
     * Outside listener for brand taps. If it is null, taps still change the selection but nobody
     * is told.
     */
    public OnNodeClickListener<GoodsBrand> mListener;

    public void setListener(OnNodeClickListener<GoodsBrand> onNodeClickListener) {
        this.mListener = onNodeClickListener;
    }

    public BrandDetailAdapter() {
        // The provider gets a forwarding lambda rather than mListener itself, so later changes
        // made by setListener take effect.
        addNodeProvider(new BrandProvider((brand, position, type) -> {
            OnNodeClickListener<GoodsBrand> onNodeClickListener = this.mListener;
            if (onNodeClickListener != null) {
                onNodeClickListener.onClick(brand, position, type);
            }
        }));
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // Every position returns type 1, which matches BrandProvider.getItemViewType, so each row
        // uses this provider.
        return 1;
    }

    public class BrandProvider extends BaseNodeProvider {
        public OnNodeClickListener<GoodsBrand> listener;

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_check_name;
        }

        public BrandProvider(OnNodeClickListener<GoodsBrand> onNodeClickListener) {
            this.listener = onNodeClickListener;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode item) {
            // One indent unit in pixels. Level 0 gets none, level 1 gets one unit, and any other
            // level gets two. For example, with a 20px unit a level-3 row is padded 40px.
            int rowIndent = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_offset);
            View llItem = holder.getView(R.id.ll_item);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            // With the checkbox neither focusable nor clickable, taps fall through to llItem, and
            // selection changes only through the row listener below.
            checkBox.setFocusable(false);
            checkBox.setClickable(false);
            checkBox.setButtonDrawable(R.drawable.st_checkbox_selector);
            final GoodsBrand goodsBrand = (GoodsBrand) item;
            // indent the name by tree level
            int level = goodsBrand.level;
            if (level != 0) {
                if (level != 1) {
                    tvName.setPadding(rowIndent * 2, 0, 0, 0);
                } else {
                    tvName.setPadding(rowIndent, 0, 0, 0);
                }
            } else {
                tvName.setPadding(0, 0, 0, 0);
            }
            tvName.setText(goodsBrand.brand_name);
            // Checked state is set on every bind, so a recycled row does not show a previous
            // item's state.
            checkBox.setChecked(goodsBrand.isChosed);
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // single choice: clear every other brand, toggle this one
                    if (BrandProvider.this.getAdapter() != null) {
                        for (BaseNode node : BrandProvider.this.getAdapter().getData()) {
                            // The cast assumes every node in the adapter's data is a GoodsBrand.
                            GoodsBrand other = (GoodsBrand) node;
                            // Compared by reference, so only the tapped object keeps its state
                            // before the toggle. Tapping a brand that is already chosen unchecks
                            // it and leaves nothing chosen.
                            if (other != goodsBrand) {
                                other.isChosed = false;
                            }
                        }
                        goodsBrand.isChosed = !goodsBrand.isChosed;
                        // A full refresh is used because any row may have been unchecked.
                        BrandProvider.this.getAdapter().notifyDataSetChanged();
                    }
                    if (BrandProvider.this.listener != null) {
                        // Reports type 0 and the holder's position at the moment of the tap.
                        BrandProvider.this.listener.onClick(goodsBrand, holder.getAdapterPosition(), 0);
                    }
                }
            });
        }
    }
}
