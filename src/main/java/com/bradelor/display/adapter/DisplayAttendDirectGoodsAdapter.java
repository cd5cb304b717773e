/*
 * Builds the direct cash goods list from three providers: goods rows (type 0), title rows (type 1)
 * and add rows (type 2). The type depends on whether a node has children and on its goods_id. The
 * callbacks are passed to the providers only through setCallback, which must run before the user
 * edits anything.
 */
package com.bradelor.display.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.SelectTimeCallback;
import com.bradelor.display.bean.DisplayGoods;

import java.util.List;

/**
 * 直接开兑multitable
 */

public class DisplayAttendDirectGoodsAdapter extends BaseNodeAdapter {

    public DisplayAttendDirectGoodsProvider goodsProvider;
    public DisplayAttendDirectTitleProvider titleProvider;
    public DisplayAttendDirectAddProvider addProvider;
    public IDisPlayCallback editCallBack;
    public SelectTimeCallback callback;

    // 有子节点为标题；无子节点时 goods_id 为 0 是添加行，否则是商品
    @Override
    public int getItemType(List<? extends BaseNode> list, int position) {
        // For example, a node with children gives 1. A childless node with goods_id 0 gives 2. A
        // childless node with goods_id 7 gives 0. Every childless node is cast to DisplayGoods.
        return list.get(position).getChildNode() == null ? (((DisplayGoods) list.get(position)).goods_id == 0 ? 2 : 0) : 1;
    }

    /**
     * Both callback fields are still null here, so the goods and title providers start with null
     * callbacks. The add provider is given none at all until setCallback runs.
     */
    public DisplayAttendDirectGoodsAdapter() {
        goodsProvider = new DisplayAttendDirectGoodsProvider();
        goodsProvider.setEditCallBack(editCallBack);
        addNodeProvider(goodsProvider);

        titleProvider = new DisplayAttendDirectTitleProvider();
        titleProvider.setCallback(callback);
        titleProvider.setEditCallBack(editCallBack);
        addNodeProvider(titleProvider);

        addProvider = new DisplayAttendDirectAddProvider();
        addNodeProvider(addProvider);
    }

    /**
     * The fields are stored first, then pushed to all three providers. The add provider gets only
     * the edit callback, and the title provider gets both.
     */
    public void setCallback(SelectTimeCallback callback, IDisPlayCallback editCallBack) {
        this.callback = callback;
        this.editCallBack = editCallBack;

        if (goodsProvider != null)
            goodsProvider.setEditCallBack(editCallBack);

        if (addProvider != null)
            addProvider.setEditCallBack(editCallBack);

        if (titleProvider != null) {
            titleProvider.setCallback(callback);
            titleProvider.setEditCallBack(editCallBack);
        }
    }
}
