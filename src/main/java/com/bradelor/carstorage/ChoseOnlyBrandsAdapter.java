/*
 * Tree adapter that lists brands with one row type. Every position maps to view type 1, which is
 * served by the single BrandProvider registered in the constructor. The provider shows each
 * GoodsBrand with its name, a hidden checkbox and a prefix for its level. It passes row clicks
 * through its own listener to the adapter's mListener, which the owner sets with setClickListener.
 */
package com.bradelor.carstorage;

import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.goods.bean.GoodsBrand;

import java.util.List;

public class ChoseOnlyBrandsAdapter extends BaseNodeAdapter {

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // Always 1, so nodes at every depth use BrandProvider; any other type would have no
        // registered provider.
        return 1;
    }


    public ChoseOnlyBrandsAdapter() {
        BrandProvider brandProvider = new BrandProvider();
        // mListener is read at click time, so the owner may call setClickListener after
        // construction.
        brandProvider.setClickListener((item, vertex, extend) -> {
            if (mListener != null) {
                mListener.onClick(item, vertex, extend);
            }
        });
        addNodeProvider(brandProvider);
    }

    public class BrandProvider extends BaseNodeProvider {
        private BrandProvider() {}

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brands2;
        }

        public OnItemClick<GoodsBrand> mListener;

        public void setClickListener(OnItemClick<GoodsBrand> listener) {
            mListener = listener;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            GoodsBrand item = (GoodsBrand) data;
            View rl_item = helper.getView(R.id.ll);
            helper.setText(R.id.tv_name, item.brand_name);
            // The checkbox is never shown in this list; a brand is chosen by clicking the whole
            // row.
            helper.setGone(R.id.checkbox, true);

            // The prefix repeats once per level. For example, level 2 gives "商)商)". Level 0 rows
            // get an empty prefix.
            if (item.level > 0) {
                StringBuilder levPrex = new StringBuilder();
                for (int i = 0; i < item.level; i++) {
                    levPrex.append("商)");
                }
                helper.setText(R.id.tv_level_prefix, levPrex.toString());
            } else {
                helper.setText(R.id.tv_level_prefix, "");
            }
            // A row click passes 0 for both extra arguments.
            rl_item.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onClick(item, 0, 0);
            });
        }

    }

    public void setClickListener(OnItemClick<GoodsBrand> listener) {
        mListener = listener;
    }

    public OnItemClick<GoodsBrand> mListener;
}
