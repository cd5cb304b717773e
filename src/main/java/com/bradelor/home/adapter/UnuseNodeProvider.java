/*
 * Draws the full-width row for leaf function nodes with status -1. Its view type -2 matches
 * AllFunctionAdapter. The layout_node_no_use layout is shown as inflated, since convert binds no
 * data.
 */
package com.bradelor.home.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;

import org.jetbrains.annotations.NotNull;

public class UnuseNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return -2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_node_no_use;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {

    }
}
