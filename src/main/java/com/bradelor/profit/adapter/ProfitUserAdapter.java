/*
 * Tree adapter with load-more that shows ProfitParentProvider parents and ProfitChildProvider
 * children.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProfitUserAdapter extends BaseNodeAdapter implements LoadMoreModule {
    public ProfitUserAdapter() {
        addNodeProvider(new ProfitParentProvider());
        addNodeProvider(new ProfitChildProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        // Any BaseExpandNode maps to type 1, the parent provider, and everything else to type 2,
        // the child provider; each provider then casts to its own bean type.
        BaseNode item = (BaseNode) data.get(position);
        if (item instanceof BaseExpandNode) {
            return 1;
        }
        return 2;
    }
}
