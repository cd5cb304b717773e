/*
 * Shows a dispatch result as a node tree of orders, allot titles and goods, each drawn by its own
 * provider.
 */
package com.bradelor.shop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.shop.bean.AllotList;
import com.bradelor.shop.bean.OrderList;

import java.util.List;

public class DispatchResultAdapter extends BaseNodeAdapter {
    public DispatchResultAdapter() {
        addNodeProvider(new DispatchOrderProvider());
        addNodeProvider(new DispatchResultTitleProvider());
        addNodeProvider(new DispatchResultGoodsProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof OrderList) {
            return 0;
        } else if (baseNode instanceof AllotList) {
            return 1;
        } else {
            return 2;
        }
    }
}
