/*
 * Binds AllotList nodes, which DispatchResultAdapter maps to view type 1, into title rows showing
 * allot code and depot name. Nodes of other classes leave the row untouched.
 */
package com.bradelor.shop.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.AllotList;

public class DispatchResultTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dispatch_result;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        if (item instanceof AllotList) {
            AllotList allotList = (AllotList) item;
            holder.setText(R.id.tv_allot_code, allotList.allot_code)
                    .setText(R.id.tv_depot_name, allotList.depot_name);
        }
    }
}
