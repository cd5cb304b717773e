/*
 * Draws the full-width header row for function nodes that have children, showing the node's title.
 * Its view type -1 is the value AllFunctionAdapter returns for such nodes.
 */
package com.bradelor.home.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.home.bean.FunctionBean;

import org.jetbrains.annotations.NotNull;

public class RootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_node_root;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        // The node is cast to FunctionBean, so every item routed to view type -1 must be a
        // FunctionBean.
        helper.setText(R.id.root_title,((FunctionBean)item).title);
    }
}
