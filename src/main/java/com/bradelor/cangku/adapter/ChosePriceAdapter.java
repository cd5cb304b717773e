package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Price kinds for the stock-change report; the chosen one is checked.
 */
public class ChosePriceAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

    public ChosePriceAdapter() {
        super(R.layout.item_chose_price);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseBean item) {
        holder.setText(R.id.tv_name, item.name);
        holder.<android.widget.CheckBox>getView(R.id.checkbox).setChecked(item.isChosed);
    }
}
