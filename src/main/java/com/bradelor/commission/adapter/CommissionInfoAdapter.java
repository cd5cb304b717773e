/*
 * Shows commission info as a two-level tree: each RowsBean is a parent row and its BetweenBean
 * entries are child rows beneath it. getItemType returns 1 for BetweenBean nodes and 0 for
 * anything else. The two providers registered in the constructor claim those same numbers through
 * getItemViewType, so each node is drawn with the matching layout. The children a parent exposes
 * come from RowsBean.setChild, which must run before the data reaches the adapter.
 */
package com.bradelor.commission.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commission.bean.CommissionInfoResult;

import java.util.List;

public class CommissionInfoAdapter extends BaseNodeAdapter {

    public CommissionInfoAdapter() {
        addNodeProvider(new ParentProvider());
        addNodeProvider(new ChildProvider());
    }

    /**
     * Any node that is not a BetweenBean, including an unexpected type, falls to type 0 and is
     * drawn by ParentProvider.
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode bean = data.get(position);
        if (bean instanceof CommissionInfoResult.RowsBean.BetweenBean) {
            return 1;
        }
        return 0;
    }

    public static class ParentProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_commission_info1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
            if (node instanceof CommissionInfoResult.RowsBean) {
                CommissionInfoResult.RowsBean bean = ((CommissionInfoResult.RowsBean) node);
                // Name and specs are joined with two spaces; a null field prints as the text
                // "null".
                helper.setText(R.id.tv_name, bean.goods_name + "  " + bean.specs);
            }
        }
    }

    public static class ChildProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_commission_info2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
            if (node instanceof CommissionInfoResult.RowsBean.BetweenBean) {
                CommissionInfoResult.RowsBean.BetweenBean bean = (CommissionInfoResult.RowsBean.BetweenBean) node;
                // Sale and back price share the right-hand view, separated by one space; way_text
                // here is the value setChild copied down from the parent.
                helper.setText(R.id.tv_left, bean.way_text)
                        .setText(R.id.tv_mid, bean.name)
                        .setText(R.id.tv_right, bean.sale_price + " " + bean.back_price);
            }
        }
    }
}
