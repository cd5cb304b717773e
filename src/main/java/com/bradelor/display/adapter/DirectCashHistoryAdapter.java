/*
 * Displays direct cash history as a two-level list. Log bills are headers handled by the title
 * provider, and all other nodes are goods lines handled by the goods provider. The view type is
 * chosen by node class.
 */
package com.bradelor.display.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.display.bean.DirectCashLogBean;

import java.util.List;

/**
 * 直接开兑 记录历史adapter
 */
public class DirectCashHistoryAdapter extends BaseNodeAdapter {


    public DirectCashHistoryAdapter() {
        addNodeProvider(new DirectCashHistoryTitleProvider());
        addNodeProvider(new DirectCashHistoryGoodsProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof DirectCashLogBean) {
            return 1;
        }
        return 2;
    }
}
