/*
 * Shows a two-level function list in which parent rows, leaf function rows and a full-width row
 * for status -1 leaves are each drawn by their own provider, chosen by view type. The constructor
 * registers the providers, and getItemType maps each node to one of their view types.
 */
package com.bradelor.home.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.home.bean.FunctionBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AllFunctionAdapter extends BaseNodeAdapter {
    public AllFunctionAdapter(int type) {
        addFullSpanNodeProvider(new RootNodeProvider());
        addFullSpanNodeProvider(new UnuseNodeProvider());
        addNodeProvider(new FunctionProvider(type));
    }

    // -1: node with children (root), -2: function with status -1, 1: plain function
    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof FunctionBean){
            // A FunctionBean with no child list or an empty one is a leaf. A status -1 leaf
            // returns -2 and so gets UnuseNodeProvider's layout; any other leaf returns 1.
            if (item.getChildNode() == null || item.getChildNode().size() == 0){
                return ((FunctionBean) item).status == -1 ? -2 : 1;
            }
            return -1;
        }else {
            return item.getChildNode() == null || item.getChildNode().size() == 0 ? 1 : -1;
        }
    }
}
