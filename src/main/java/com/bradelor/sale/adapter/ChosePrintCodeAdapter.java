/*
 * Shows named entries in the supplier row layout. Only the name is bound, and a chosen entry is
 * marked by a tinted background rather than an icon.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;

public class ChosePrintCodeAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {
    public ChosePrintCodeAdapter() {
        super(R.layout.item_chose_suppliers);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseBean item) {
        helper.setText(R.id.tv_supplier_name, item.name);
        // Both branches set a colour, so a recycled row never keeps the previous item's highlight.
        if (item.isChosed)
            helper.itemView.setBackgroundColor(Color.parseColor("#F3F6FF"));
        else
            helper.itemView.setBackgroundColor(Color.WHITE);
    }
}
