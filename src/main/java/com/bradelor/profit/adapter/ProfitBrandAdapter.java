/*
 * Supplies a RecyclerView adapter for ProfitBrandBean.ListBean rows, each inflated from the
 * item_sku layout through BaseQuickAdapter's single-layout constructor, with convert as the
 * per-row binding hook.
 */
package com.bradelor.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.profit.bean.ProfitBrandBean;

public class ProfitBrandAdapter extends BaseQuickAdapter<ProfitBrandBean.ListBean, BaseViewHolder> {
    public ProfitBrandAdapter(int type) {
        super(R.layout.item_sku);
    }

    @Override
    public void convert(BaseViewHolder vh, ProfitBrandBean.ListBean item) {

    }
}
