/*
 * Shows the fee-type settings table with id, name, whether app_display is 1 ("是") or not ("否"),
 * and an editable sort number. When a sort box loses focus with a different number, the bean is
 * updated and handed to the subclass's editSort. Taps on ll_delete and ll_item are registered as
 * child clicks for the host to handle.
 */
package com.bradelor.money.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.money.bean.FeesTypeBean;

/**
 * 销售费用设置列表
 */
public abstract class SaleFeesSettingAdapter extends BaseQuickAdapter<FeesTypeBean, BaseViewHolder> {

    public SaleFeesSettingAdapter() {
        super(R.layout.item_sale_fees_setting);

        addChildClickViewIds(R.id.ll_delete, R.id.ll_item);
    }

    @Override
    public void convert(BaseViewHolder holder, FeesTypeBean item) {
        holder.setText(R.id.tv_id, "" + item.id)
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_show, item.app_display == 1 ? "是" : "否");

        EditText et_sort = holder.getView(R.id.et_sort);
        et_sort.setText("" + item.sort_order);
        // setOnFocusChangeListener replaces any earlier listener, so a recycled EditText always
        // acts on the item it is bound to now.
        et_sort.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // The bean is changed in place before editSort, and an unchanged number makes no
                // call; for example editing 3 to 5 sets sort_order to 5 and calls editSort once.
                int sort = StringUtils.toInt(et_sort.getText().toString());
                if (item.sort_order != sort) {
                    item.sort_order = sort;
                    editSort(item);
                }
            }
        });

        //过滤条目设置不同背景色
        View bg = holder.getView(R.id.ll_item);
        // Even layout positions are white and odd ones #F9FBFF, which gives alternating stripes.
        bg.setBackgroundColor(holder.getLayoutPosition() % 2 == 0 ? Color.WHITE : Color.parseColor("#F9FBFF"));
    }

    public abstract void editSort(FeesTypeBean bean);

}
