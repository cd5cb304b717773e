/*
 * Shows each SaleGoods row with brand, name and spec, plus a checkbox mirroring isChecked;
 * LoadMoreModule lets the list page in more items.
 */
package com.bradelor.setting.adapter;

import android.widget.CheckBox;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.setting.bean.SaleGoods;

public class LimitGoodsAdapter extends BaseQuickAdapter<SaleGoods, BaseViewHolder> implements LoadMoreModule {
    public LimitGoodsAdapter() {
        super(R.layout.item_limit_goods);
    }

    @Override
    public void convert(BaseViewHolder holder, SaleGoods item) {
        holder.setText(R.id.tv_brand, item.brand_name)
                .setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_spec, item.goods_spec);
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setChecked(item.isChecked);

        // Reads the box state after the click instead of toggling, so the model matches what the
        // checkbox shows.
        checkBox.setOnClickListener(v -> item.isChecked = checkBox.isChecked());
    }
}
