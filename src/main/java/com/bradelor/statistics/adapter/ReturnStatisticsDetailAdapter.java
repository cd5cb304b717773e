/*
 * Shows a node list that mixes customer headers, returned goods and refund type rows, each drawn
 * by its own full-width provider. getItemType maps each node's class to the view type its provider
 * reports.
 */
package com.bradelor.statistics.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.statistics.bean.ReturnStatisticCust;
import com.bradelor.statistics.bean.ReturnStatisticsGoods;

import java.util.List;

public class ReturnStatisticsDetailAdapter extends BaseNodeAdapter {

    public ReturnStatisticsDetailAdapter() {
        addFullSpanNodeProvider(new ReturnStaticsDetailTitleProvider());
        addFullSpanNodeProvider(new ReturnStaticsDetailFooterProvider());
        addFullSpanNodeProvider(new ReturnStaticsDetailGoodsProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // Any node that is neither a customer nor a goods line becomes type 2 and goes to the
        // footer provider, which only draws RefundTypeBean.
        if (node instanceof ReturnStatisticCust) {
            return 0;
        } else if (node instanceof ReturnStatisticsGoods) {
            return 1;
        } else {
            return 2;
        }
    }
}
