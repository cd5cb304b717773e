/*
 * Binds each OtherInOutBean to one item_other_in_out row showing warehouse, bill type, operator
 * and creation time; LoadMoreModule lets the list page at its end.
 */
package com.bradelor.depot_search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.depot_search.bean.OtherInOutBean;

public class OtherInOutAdapter extends BaseQuickAdapter<OtherInOutBean, BaseViewHolder> implements LoadMoreModule {

    public OtherInOutAdapter() {
        super(R.layout.item_other_in_out);
    }

    @Override
    public void convert(BaseViewHolder holder, OtherInOutBean item) {
        // The bill type text goes into the view with id tvPrice.
        holder.setText(R.id.tvDepotName, item.depot_name)
                .setText(R.id.tvPrice, item.bill_type_text).setText(R.id.tvGive, item.operator_name)
                .setText(R.id.tvCreateTime, item.create_at);
    }

}
