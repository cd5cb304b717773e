/*
 * Builds the bill-info node list. BaseExpandNode items are drawn by the title provider, and all
 * other nodes by the goods provider, whose pricing mode comes from the type argument.
 */
package com.bradelor.deliveryorder.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BillInfoAdapter extends BaseNodeAdapter {
    public BillInfoAdapter(int type) {
        // A type of 7 puts the goods provider in mode 1. Any other value gives mode 0.
        addNodeProvider(new BillInfoGoodsProvider(type == 7 ? 1 : 0));
        addNodeProvider(new BillInfoTitleProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // 0 and 1 must match the getItemViewType values of BillInfoTitleProvider and
        // BillInfoGoodsProvider.
        return data.get(position) instanceof BaseExpandNode ? 0 : 1;
    }
}
