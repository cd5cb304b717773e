/*
 * Binds CategoryQuickListBean items to a row showing class_name and a checkbox set from isCheck.
 * Only display is bound here, with no click handling.
 */
package com.bradelor.setting.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.setting.bean.CategoryQuickListBean;

public class CategoryQuickAdapter extends BaseQuickAdapter<CategoryQuickListBean, BaseViewHolder> {
    public CategoryQuickAdapter() {
        super(R.layout.item_category_quick);
    }

    @Override
    public void convert(BaseViewHolder holder, CategoryQuickListBean item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_choose);
        tvName.setText(item.class_name);
        // Set on every bind, so recycled rows show the current item's state.
        checkBox.setChecked(item.isCheck);
    }
}
