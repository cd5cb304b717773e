/*
 * Lists suppliers, with paging from LoadMoreModule. Each row shows the supplier name, its
 * brand_list value and the is_close_text status label straight from the bean. No clicks are
 * handled here.
 */
package com.bradelor.setting.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.setting.bean.SupplierSetBean;

import org.jetbrains.annotations.NotNull;

public class SupplierSetAdapter extends BaseQuickAdapter<SupplierSetBean, BaseViewHolder> implements LoadMoreModule {
    public SupplierSetAdapter() {
        super(R.layout.item_supplier_set);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SupplierSetBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvBrand = holder.getView(R.id.tv_brand);
        TextView tvStatus = holder.getView(R.id.tv_status);


        // All three texts are set on every bind, so a recycled row never keeps a previous
        // supplier's values.
        tvName.setText(bean.supp_name);
        tvBrand.setText(bean.brand_list);
        tvStatus.setText(bean.is_close_text);


    }
}
