/*
 * Node adapter for a display's phase sections: title rows for CustomercashphaseBean nodes, and
 * goods, action and cash rows for GoodsInfoBean nodes. getItemType picks the provider for each
 * node. The action provider receives from and status through this adapter.
 */
package com.bradelor.display.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.bean.DisplayBean;

import java.util.List;

public class DisplayInfoGoodsAdapter extends BaseNodeAdapter {

    public DisplayInfoAddProvider addProvider;

    public DisplayInfoGoodsAdapter(int from) {
        if (from != 2 && from != 1) { //from 为 1 或 2 时没有按钮
            addProvider = new DisplayInfoAddProvider();
            addProvider.setFrom(from);
            addNodeProvider(addProvider);
        }
        addNodeProvider(new DisplayInfoGoodsProvider());
        addNodeProvider(new DisplayInfoTitleProvider());
        addNodeProvider(new DisplayInfoCashProvider());
    }

    public void setAddProviderCallback(IDisPlayCallback callback) {
        // This needs addProvider, which exists only when the constructor's from was neither 1 nor
        // 2.
        addProvider.setCallback(callback);
    }

    public void setStatus(int status){
        if(addProvider != null){
            addProvider.setStatus(status);
        }
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof DisplayBean.CustomercashphaseBean) {
            return 1;
        } else if (node instanceof DisplayBean.CustomercashphaseBean.GoodsInfoBean) {
            // A goods node carries its own view type: 0 for the goods row, 2 for the action row
            // and 4 for the cash row. For example, type 4 selects DisplayInfoCashProvider.
            return ((DisplayBean.CustomercashphaseBean.GoodsInfoBean) node).type;
        }
        // Any other node falls back to the goods provider's type 0.
        return 0;
    }
}
