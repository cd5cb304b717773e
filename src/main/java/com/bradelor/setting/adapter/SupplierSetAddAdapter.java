/*
 * Shows a list of brands, one brand_name per row in the item_my_supplier layout, with load-more
 * paging and no click handling.
 */
package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.setting.bean.SupplierBrandBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SupplierSetAddAdapter extends BaseQuickAdapter<SupplierBrandBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The given list becomes the adapter's starting data; the annotation allows null.
     */
    public SupplierSetAddAdapter(@Nullable List<SupplierBrandBean> data) {
        super(R.layout.item_my_supplier, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SupplierBrandBean bean) {
        TextView tvSupp = holder.getView(R.id.tv_name);
        tvSupp.setText(bean.brand_name);
    }
}
